/*
 * Starts SplashActivity from the app's launcher intent, with the routing state prepared in the
 * stored preferences. It then waits through Screens.expectScreen for the screen the splash starts.
 * An action extra given to the splash must reach the next screen, and each route is checked for
 * whether the splash finishes.
 */
package com.app.adTranquilityPro.app.ui.splash

import com.app.adTranquilityPro.ScreenTest
import com.app.adTranquilityPro.Screens
import com.app.adTranquilityPro.app.ui.main.MainActivity
import com.app.adTranquilityPro.onboarding.ui.authorization.AuthorizationActivity
import com.app.adTranquilityPro.onboarding.ui.instructions.InstructionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The launcher screen routes each user state, as the app's stored preferences hold it, to its screen. */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest : ScreenTest() {
    private fun openSplash(action: String? = null): SplashActivity {
        val intent = Screens.app.packageManager.getLaunchIntentForPackage(Screens.app.packageName)!!
        // Fails if the manifest's launcher entry is not the splash.
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        // Set only when given, so the routes without an action see no extra on the splash.
        if (action != null) intent.putExtra("action", action)
        return launch(SplashActivity::class.java, intent).get()
    }

    @Test
    fun newUserGoesToAuthorization() {
        val splash = openSplash("subscription-paused")
        // The action from the launch intent is forwarded to the next screen.
        val next = Screens.expectScreen(AuthorizationActivity::class.java)
        assertEquals("subscription-paused", next.getStringExtra("action"))
        // the splash leaves the task, so Back does not return to it
        assertTrue(splash.isFinishing)
    }

    @Test
    fun userWithATokenButNoEmailSignsInAgain() {
        // commit() writes synchronously, so the token is stored before the splash reads it.
        Screens.repository.preferencesHolder.preferences.edit().putString("key_token", "left-over").commit()
        val splash = openSplash()
        // With no action passed in, the forwarded extra is an empty string rather than null.
        assertEquals("", Screens.expectScreen(AuthorizationActivity::class.java).getStringExtra("action"))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun signedInUserWithoutListenerAccessGoesToInstructions() {
        Screens.signIn(Screens.newEmail("splash"))
        Screens.setListenerAccess(false)
        val splash = openSplash("subscription-paused")
        Screens.expectScreen(InstructionActivity::class.java)
        // the splash stays under the instructions (the code does not finish it on this route)
        assertFalse(splash.isFinishing)
    }

    @Test
    fun readyUserGoesToMainWithTheAction() {
        Screens.signIn(Screens.newEmail("splash"))
        Screens.setListenerAccess(true)
        val splash = openSplash("subscription-cancelled")
        val next = Screens.expectScreen(MainActivity::class.java)
        assertEquals("subscription-cancelled", next.getStringExtra("action"))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun nothingIsRoutedBeforeTheSplashDelay() {
        openSplash()
        // the state is read after the splash delay (1 s), not at once
        assertEquals(null, Screens.nextStartedActivity(timeoutMs = 300))
        // After the delay, a new user is routed to authorization.
        Screens.expectScreen(AuthorizationActivity::class.java)
    }
}
