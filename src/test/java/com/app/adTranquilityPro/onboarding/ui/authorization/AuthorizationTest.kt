/*
 * Opens AuthorizationActivity, types an e-mail and taps verify. It then checks the next screen
 * along with what sign-in left in the stored preferences and subscription plans. Subscribers are
 * registered on the shared backend beforehand with a plan id, so the backend's answer for that
 * e-mail decides the route. Taps are sent as real touch events, so a disabled verify button
 * ignores them.
 */
package com.app.adTranquilityPro.onboarding.ui.authorization

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.app.adTranquilityPro.ScreenTest
import com.app.adTranquilityPro.Screens
import com.app.adTranquilityPro.TestBackend
import com.app.adTranquilityPro.onboarding.ui.instructions.InstructionActivity
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor
import com.app.adTranquilityPro.subscriptions.ui.plans.PlansActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Sign-in by e-mail: the backend's answer for the e-mail decides the next screen. */
@RunWith(RobolectricTestRunner::class)
class AuthorizationTest : ScreenTest() {
    /**
     * Launches the sign-in screen and returns the created activity.
     */
    private fun open() = launch(AuthorizationActivity::class.java).get()

    /**
     * A getter, so each read asks Koin again and reflects plans saved since the last read.
     */
    private val plans get() = GlobalContext.get().get<SubscriptionInteractor>().subscriptionPreferences

    /** Types [email] and taps verify as a user does (a tap on a disabled button does nothing). */
    private fun submit(activity: AuthorizationActivity, email: String) {
        activity.binding.emailEditText.setText(email)
        tap(activity.binding.verifyButton)
    }

    private fun tap(view: View) {
        // DOWN and UP at the same point, 50 ms apart, make a click; unlike with performClick, a
        // disabled view ignores these touch events.
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        // The condition never holds, so this simply waits the full 200 ms for the tap's work to
        // start.
        Screens.waitUntil(200) { false }
    }

    @Test
    fun knownSubscriberGoesOnToInstructions() {
        val email = Screens.newEmail("known")
        // Plan 2024.pro carries both the VPN and the private DNS plan, as the assertions below
        // check.
        TestBackend.server.addStripeSubscriber(email, "2024.pro")
        val activity = open()
        // An empty field keeps verify disabled.
        assertFalse("nothing typed yet", activity.binding.verifyButton.isEnabled)
        submit(activity, email)
        Screens.expectScreen(InstructionActivity::class.java)
        assertTrue(activity.isFinishing)
        // the check stored the user and both plans of 2024.pro
        assertEquals(email, Screens.repository.preferencesHolder.getUserEmail())
        assertTrue(plans.getVpnPlan().isActive)
        assertTrue(plans.getPrivateDns().isActive)
        // The loading scrim is hidden again once the check is over.
        assertEquals(View.GONE, activity.binding.loadingView.visibility)
    }

    @Test
    fun vpnOnlySubscriberGoesOnToInstructions() {
        val email = Screens.newEmail("vpn-only")
        // This plan id gives only the VPN.
        TestBackend.server.addStripeSubscriber(email, "2022.privacy.shield")
        val activity = open()
        submit(activity, email)
        val next = Screens.expectScreen(InstructionActivity::class.java)
        // the VPN-only extra is for the vendors with an auto-start screen (not this device)
        assertFalse(next.getBooleanExtra("arg_has_only_vpn_plan", false))
        assertTrue(plans.getVpnPlan().isActive)
        assertFalse(plans.getPrivateDns().isActive)
    }

    @Test
    fun unknownEmailGoesToPlans() {
        val email = Screens.newEmail("unknown")
        val activity = open()
        submit(activity, email)
        Screens.expectScreen(PlansActivity::class.java)
        // kept for the purchase that follows; the sign-in screen stays under the plans
        assertEquals(email, Screens.repository.preferencesHolder.getUserEmail())
        // Unlike on the subscriber routes, the sign-in screen is not finished here.
        assertFalse(activity.isFinishing)
        assertTrue("verify can be pressed again", activity.binding.verifyButton.isEnabled)
        assertFalse(plans.getVpnPlan().isActive || plans.getPrivateDns().isActive)
    }

    @Test
    fun emptyOrMalformedEmailStays() {
        val activity = open()
        // An empty field, no @, no domain, no local part and a space inside: none of these passes
        // the format check.
        for (text in listOf("", "not-an-email", "user@", "@example.com", "user example@example.com")) {
            submit(activity, text)
            // the code's answer to an address that is not one: verify stays disabled, the field is
            // not marked valid, and no error text is set
            assertFalse(text, activity.binding.verifyButton.isEnabled)
            assertFalse(text, activity.binding.emailInputLayout.isActivated)
            assertNull(text, activity.binding.emailInputLayout.error)
        }
        // 1.5 s with no new screen confirms that no sign-in was started.
        assertNull(Screens.nextStartedActivity(timeoutMs = 1500))
        assertFalse(activity.isFinishing)
        // No e-mail was stored, so nothing reached the check.
        assertEquals("", Screens.repository.preferencesHolder.getUserEmail())
        // a valid address enables verify again
        activity.binding.emailEditText.setText(Screens.newEmail("valid"))
        assertTrue(activity.binding.verifyButton.isEnabled)
        assertTrue(activity.binding.emailInputLayout.isActivated)
    }

    @Test
    fun opensWithTheWelcomeSlidesAndNoLoadingScrim() {
        val activity = open()
        val slides = activity.binding.slidesRecyclerView
        // The slides adapter holds at least one page.
        assertTrue(slides.adapter!!.itemCount > 0)
        assertEquals(View.VISIBLE, slides.visibility)
        // the scrim takes every touch: it shows only while an e-mail is checked
        assertEquals(View.GONE, activity.binding.loadingView.visibility)
    }
}
