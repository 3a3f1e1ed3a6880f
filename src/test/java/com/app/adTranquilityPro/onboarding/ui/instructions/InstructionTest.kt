/*
 * Robolectric tests that set the account and the notification-listener access through Screens
 * before launching InstructionActivity, then act on its binding views, dialogs and lifecycle.
 * Where access changes mid-test, pausing and resuming the kept controller replays a return to the
 * screen. The checks look at the shield switch, the toggle animation's visibility, whether the
 * main screen was started and whether the activity is finishing.
 */
package com.app.adTranquilityPro.onboarding.ui.instructions

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.app.adTranquilityPro.ScreenTest
import com.app.adTranquilityPro.Screens
import com.app.adTranquilityPro.app.ui.main.MainActivity
import com.app.adTranquilityPro.onboarding.ui.VideoDialogFragment
import androidx.media3.ui.PlayerView
import com.app.AdTranquilityPro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The set-up screen: its shield switch shows notification-listener access, and access leads on to the main screen. */
@RunWith(RobolectricTestRunner::class)
class InstructionTest : ScreenTest() {
    /** The screen for a signed-in user who has not given the listener access yet. */
    private fun openSignedInWithoutAccess(): InstructionActivity {
        // Both are set before launch, so the activity sees them from creation on. With access off
        // the screen stays open rather than moving on to the main screen, which the switch, button
        // and dialog tests need.
        Screens.signIn(Screens.newEmail("instructions"))
        Screens.setListenerAccess(false)
        return launch(InstructionActivity::class.java).get()
    }

    @Test
    fun shieldSwitchFollowsListenerAccessAndAccessLeadsToMain() {
        Screens.subscribe(Screens.newEmail("instructions"))
        Screens.setListenerAccess(false)
        val controller = launch(InstructionActivity::class.java)
        val activity = controller.get()
        val binding = activity.binding
        assertFalse(binding.notificationShieldSwitch.isChecked)
        assertEquals(View.VISIBLE, binding.toggleAnimationView.visibility)
        // With a 1000 ms timeout, a null answer and the next check together show that the screen
        // neither starts another one nor closes while access is missing.
        assertNull("no access, no way on", Screens.nextStartedActivity(timeoutMs = 1000))
        assertFalse(activity.isFinishing)

        // the user grants access in the system settings and comes back
        Screens.setListenerAccess(true)
        // The new access is expected to show only after the screen resumes. Pause then resume
        // replays the return from the system settings, after which the switch is on, the animation
        // is hidden and the main screen is started.
        controller.pause().resume()
        assertTrue(binding.notificationShieldSwitch.isChecked)
        assertEquals(View.GONE, binding.toggleAnimationView.visibility)
        Screens.expectScreen(MainActivity::class.java)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withAccessAlreadyOnItGoesStraightToMain() {
        Screens.subscribe(Screens.newEmail("instructions"))
        Screens.setListenerAccess(true)
        val activity = launch(InstructionActivity::class.java).get()
        assertTrue(activity.binding.notificationShieldSwitch.isChecked)
        Screens.expectScreen(MainActivity::class.java)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun takingAccessBackTurnsTheSwitchOff() {
        Screens.signIn(Screens.newEmail("instructions"))
        Screens.setListenerAccess(true)
        val controller = launch(InstructionActivity::class.java)
        // The main screen's start is awaited first, so the null check at the end concerns only
        // what follows the withdrawal of access.
        Screens.expectScreen(MainActivity::class.java)
        Screens.setListenerAccess(false)
        controller.pause().resume()
        assertFalse(controller.get().binding.notificationShieldSwitch.isChecked)
        assertNull(Screens.nextStartedActivity(timeoutMs = 500))
    }

    @Test
    fun tappingTheSwitchOnLeadsToTheListenerSettings() {
        val activity = openSignedInWithoutAccess()
        val switch = activity.binding.notificationShieldSwitch
        // a user's tap (pressed), not a restored state
        switch.isPressed = true
        switch.isChecked = true
        // Pressed is cleared only after the check changes. CompoundButton calls its checked-change
        // listener inside setChecked, so that listener runs while the switch still counts as
        // pressed.
        switch.isPressed = false
        // the "where to click" dialog; its button opens the system's listener settings
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(dialog.isShowing)
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        // Runs what the button's click left queued on the main looper, so the settings screen's
        // start is recorded before it is read.
        shadowOf(activity.mainLooper).idle()
        // The expected text is the value of Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS. A null
        // intent gives a null action and fails the comparison.
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", Screens.nextStartedActivity(timeoutMs = 1000)?.action)
    }

    @Test
    fun fabGoesToMain() {
        val activity = openSignedInWithoutAccess()
        activity.binding.fabIntroduction.performClick()
        Screens.expectScreen(MainActivity::class.java)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theIntroDialogShowsOnTheFirstOpenUntilItIsClosed() {
        val activity = openSignedInWithoutAccess()
        val intro = ShadowDialog.getLatestDialog()!!
        assertTrue(intro.isShowing)
        intro.findViewById<View>(R.id.closeVideoImg)!!.performClick()
        assertFalse(intro.isShowing)
        assertTrue(activity.onboardingState.isVideoSeen())
    }

    @Test
    fun playButtonShowsTheTutorialVideoAndItsPlayPauseButtonTogglesPlayback() {
        val activity = openSignedInWithoutAccess()
        activity.binding.playButton.performClick()
        // Fragment transactions from the click run later. Executing them now puts the video
        // fragment into the fragments list; without that, single() would find none and throw.
        activity.supportFragmentManager.executePendingTransactions()
        val video = activity.supportFragmentManager.fragments.filterIsInstance<VideoDialogFragment>().single()
        assertTrue(video.dialog!!.isShowing)
        val player = video.requireView().findViewById<PlayerView>(R.id.exoPlayerView)!!.player!!
        // On a null uri, Kotlin's nullable toString gives "null", so a player without a media item
        // fails the comparison rather than throwing.
        assertEquals(activity.getString(R.string.instructions_video_url), player.currentMediaItem?.localConfiguration?.uri.toString())
        assertTrue(player.playWhenReady)
        video.requireView().findViewById<View>(R.id.playPauseButton)!!.performClick()
        assertFalse(player.playWhenReady)
    }
}
