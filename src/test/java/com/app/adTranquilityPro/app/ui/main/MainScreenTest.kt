/*
 * Robolectric tests that drive the main activity against a test backend and check what each action
 * leaves behind: preferences, started services and activities, posted notifications, dialogs, sent
 * e-mails and VPN engine log entries. Most tests first set up the account through Screens (sign
 * in, subscribe, listener access, VPN consent result), then open the screen and poll with
 * Screens.waitUntil, because the screen's work finishes asynchronously after a click or launch.
 * Helpers build the pushed-notification intent, the rating dialog and the VPN-down state, so
 * several tests can start from the same situation.
 */
package com.app.adTranquilityPro.app.ui.main

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import com.app.AdTranquilityPro.R
import com.app.adTranquilityPro.ScreenTest
import com.app.adTranquilityPro.Screens
import com.app.adTranquilityPro.TestBackend
import com.app.adTranquilityPro.app.ui.confirm.ConfirmSubscriptionDialog
import com.app.adTranquilityPro.notificationblocker.service.BlockerStateForegroundService
import com.app.adTranquilityPro.pushmessages.service.AppFirebaseMessagingService
import com.app.adTranquilityPro.settingsmain.domain.SettingsStore
import com.app.adTranquilityPro.subscriptions.ui.plans.PlansActivity
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService

/** The main screen: the protection toggle, the subscription prompt, the pushed subscription actions, the rating prompt, the reconnect card. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest : ScreenTest() {
    /**
     * Launches the activity through the base class and returns the activity itself, discarding the
     * controller; tests that later need pause, resume or new intents call launch directly instead.
     */
    private fun open(): MainActivity = launch(MainActivity::class.java).get()

    @Test
    fun protectionToggleStartsAndStopsProtection() {
        val email = Screens.newEmail("main")
        Screens.subscribe(email)
        Screens.setListenerAccess(true)
        // The result is discarded; this reads the started services once before launch, so the
        // check after opening sees what the screen itself started.
        Screens.startedServices()
        val activity = open()
        // the blocker's foreground service runs for a user with the notification blocker plan
        assertTrue(Screens.startedServices().contains(BlockerStateForegroundService::class.java.name))
        assertFalse(Screens.repository.isNotificationBlocked())

        activity.binding.buttonChangeBlockState.performClick()
        assertTrue(Screens.repository.isNotificationBlocked())
        // the VPN needs the user's consent first (VpnService.prepare answers an intent until then)
        var consent: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // The intent is captured inside the polling lambda because nextStartedActivityForResult
        // removes the entry it returns, so a second call after the wait would give null.
        assertTrue("VPN consent asked", Screens.waitUntil { shadowOf(activity).nextStartedActivityForResult?.also { consent = it } != null })
        // The consent activity is expected under request code 7; the reconnect tests below check
        // the same code.
        assertEquals(7, consent!!.requestCode)
        // Answering RESULT_OK to the captured request plays the user granting VPN consent, which
        // lets the connection proceed.
        shadowOf(activity).receiveResult(consent!!.intent, Activity.RESULT_OK, null)
        // the profile of a backend server reaches the engine stand-in, which connects it
        assertTrue("VPN connected; engine: ${Screens.engineLog()}", Screens.waitUntil(20_000) { Screens.connectedServer() != null })
        // Either of two server forms is accepted, so the check holds whichever address the engine
        // reports for the backend's profile.
        assertTrue(Screens.connectedServer()!!.endsWith(".vpn.example") || Screens.connectedServer() == "127.0.0.1")
        assertTrue(Screens.engineLog().any { it.startsWith("CONNECTED") })
        // the tracking setting is not the VPN switch
        Screens.repository.setTrackingEnabled(false)
        assertTrue(Screens.repository.isVpnEnabled())
        assertTrue(Screens.waitUntil { activity.binding.buttonChangeBlockState.isSelected })
        assertEquals(activity.getString(R.string.main_protection_on), activity.binding.adBlockerStatusText.text.toString())

        // and off again: blocking off, the VPN switched off and its engine stopped
        activity.binding.buttonChangeBlockState.performClick()
        assertFalse(Screens.repository.isNotificationBlocked())
        assertTrue(Screens.waitUntil { !activity.binding.buttonChangeBlockState.isSelected })
        assertEquals(activity.getString(R.string.main_protection_off), activity.binding.adBlockerStatusText.text.toString())
        // lastOrNull keeps the wait going while the log is empty, and only the newest entry
        // counts, so an older NOPROCESS line before the CONNECTED entry cannot satisfy it.
        assertTrue("VPN stopped; engine: ${Screens.engineLog()}", Screens.waitUntil(10_000) { Screens.engineLog().lastOrNull()?.startsWith("NOPROCESS") == true })
    }

    @Test
    fun blockerNotificationFollowsTheToggle() {
        Screens.subscribe(Screens.newEmail("main"))
        Screens.setListenerAccess(true)
        // A null prepare result means VpnService.prepare reports consent as already given, so no
        // consent activity should be needed here.
        ShadowVpnService.setPrepareResult(null)
        val activity = open()
        // the foreground service the main screen started, as the system runs it
        Robolectric.buildService(BlockerStateForegroundService::class.java).create().startCommand(0, 1)
        val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java))
        // single() fails unless exactly one notification is posted, so a second notification for
        // the toggle state would break this check.
        fun text() = notifications.allNotifications.single().extras.getCharSequence(Notification.EXTRA_TEXT).toString()
        assertEquals(activity.getString(R.string.protect_off_message), text())
        activity.binding.buttonChangeBlockState.performClick()
        assertTrue(text(), Screens.waitUntil { text() == activity.getString(R.string.protect_on_message) })
        activity.binding.buttonChangeBlockState.performClick()
        assertTrue(text(), Screens.waitUntil { text() == activity.getString(R.string.protect_off_message) })
    }

    @Test
    fun withConsentGivenBeforeTheVpnStartsAtOnce() {
        Screens.subscribe(Screens.newEmail("main"))
        Screens.setListenerAccess(true)
        ShadowVpnService.setPrepareResult(null)
        val activity = open()
        activity.binding.buttonChangeBlockState.performClick()
        assertTrue("VPN connected; engine: ${Screens.engineLog()}", Screens.waitUntil(20_000) { Screens.connectedServer() != null })
        assertTrue(Screens.engineLog().any { it.startsWith("CONNECTED") })
        // Nothing was started for a result, which confirms the consent screen was skipped when
        // prepare returns null.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun subscriptionPromptShowsForAnUnpaidUser() {
        Screens.signIn(Screens.newEmail("unpaid"))
        Screens.setListenerAccess(true)
        // The earlier read before launch, as in the first test, so the later check covers only
        // what this screen started.
        Screens.startedServices()
        val activity = open()
        // An unpaid user gets no blocker foreground service, unlike the subscriber in the first
        // test.
        assertFalse(Screens.startedServices().contains(BlockerStateForegroundService::class.java.name))
        activity.binding.buttonChangeBlockState.performClick()
        // protection stays off and the confirm-subscription prompt asks for the subscriber's e-mail
        assertTrue(Screens.waitUntil { activity.supportFragmentManager.findFragmentByTag("ConfirmSubscriptionDialog") is ConfirmSubscriptionDialog })
        assertTrue((activity.supportFragmentManager.findFragmentByTag("ConfirmSubscriptionDialog") as ConfirmSubscriptionDialog).dialog!!.isShowing)
        assertFalse(Screens.repository.isNotificationBlocked())
        // No consent activity was started either, so a click by an unpaid user never reaches the
        // VPN path.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun vpnOnlySubscriberIsOfferedTheNotificationBlocker() {
        // The second argument subscribes with that plan identifier instead of the default one used
        // elsewhere.
        Screens.subscribe(Screens.newEmail("vpn-only"), "2022.privacy.shield")
        Screens.setListenerAccess(true)
        val activity = open()
        assertEquals(View.VISIBLE, activity.binding.subscriptionPromptMessage.visibility)
        assertEquals(activity.getString(R.string.subscription_prompt_message_SS), activity.binding.subscriptionPromptMessageText.text.toString())
        // closing it keeps it away (for 30 days)
        activity.binding.closeSubscriptionPromptMessage.performClick()
        assertEquals(View.GONE, activity.binding.subscriptionPromptMessage.visibility)
        // takeIf turns a missing or zero timestamp into null, so the assertion passes only when a
        // positive close time was saved.
        assertNotNull(Screens.repository.preferencesHolder.preferences.getLong("subscription_prompt_message_timestamp", 0L).takeIf { it > 0 })
    }

    /** The intent of the notification a push with [action] posts: it opens the main screen. */
    private fun pushed(action: String): Intent {
        // Notifications present before the push are snapshotted so the one the push adds can be
        // told apart.
        val manager = shadowOf(Screens.app.getSystemService(NotificationManager::class.java))
        val before = manager.allNotifications.toSet()
        Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(mapOf("action" to action), "Subscription", action))
        // Set difference leaves the new notifications, and single() fails unless the push posted
        // exactly one; the pending intent's saved intent is what a tap would open.
        return shadowOf((manager.allNotifications - before).single().contentIntent).savedIntent
    }

    @Test
    fun pausedPushOpensTheStoreSubscriptionsAndRefundedPushClosesTheApp() {
        Screens.signIn(Screens.newEmail("actions"))
        val screen = launch(MainActivity::class.java)
        Screens.startedServices()
        // Drains every activity recorded as started so far, so the next read returns only what the
        // paused push causes.
        while (shadowOf(Screens.app).nextStartedActivity != null) Unit
        // the main screen is open: the paused push reaches it as a new intent
        screen.newIntent(pushed("subscription-paused"))
        val store = Screens.nextStartedActivity()
        assertEquals(Intent.ACTION_VIEW, store?.action)
        assertEquals("https://play.google.com/store/account/subscriptions", store?.dataString)
        // The screen stays open after sending the user to the store, unlike the refunded case
        // below.
        assertFalse(screen.get().isFinishing)
        // the refunded push opens it and it closes at once
        assertTrue(launch(MainActivity::class.java, pushed("subscription-refunded")).get().isFinishing)
    }

    @Test
    fun cancelledPushSaysSoAndLeavesForThePlansOnce() {
        Screens.signIn(Screens.newEmail("cancelled"))
        val activity = launch(MainActivity::class.java, pushed("subscription-cancelled")).get()
        assertEquals(activity.getString(R.string.main_plan_cancelled), ShadowToast.getTextOfLatestToast())
        assertEquals(PlansActivity::class.java.name, shadowOf(Screens.app).nextStartedActivity?.component?.className)
        // A second read returning null shows the plans screen was started exactly once.
        assertNull("the plans open once", shadowOf(Screens.app).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }

    /** The main screen of a subscriber the blocker has spared [blocked] notifications, with the rating prompt tapped. */
    private fun rateAppDialog(email: String, blocked: Long): AlertDialog {
        Screens.subscribe(email)
        // Stores the blocked-notification count before the screen opens, so the screen reads it
        // when deciding whether to show the rating prompt.
        Screens.repository.setNotifsBlocked(blocked)
        val activity = open()
        assertTrue(Screens.waitUntil { activity.binding.rateAppView.visibility == View.VISIBLE })
        activity.binding.rateAppView.performClick()
        assertTrue(Screens.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun highRatingOpensTheInAppReviewAndTheRatingPromptGoesAway() {
        // The counter is read before the test so the check compares against its own starting
        // value, not an absolute count.
        val launched = ReviewManagerFactory.REVIEW_FLOWS_LAUNCHED.get()
        val dialog = rateAppDialog(Screens.newEmail("rater"), 25)
        dialog.findViewById<RatingBar>(R.id.ratingDialog)!!.rating = 5f
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Exactly one more review flow must be launched; two launches would also fail this
        // equality.
        assertTrue("review launched", Screens.waitUntil { ReviewManagerFactory.REVIEW_FLOWS_LAUNCHED.get() == launched + 1 })
        assertTrue(Screens.waitUntil { Screens.repository.preferencesHolder.preferences.getBoolean("key_user_rated_app", false) })
        // a rated app asks no more
        assertEquals(View.GONE, open().binding.rateAppView.visibility)
    }

    @Test
    fun lowRatingSendsTheFeedbackByEmail() {
        val email = Screens.newEmail("critic")
        val launched = ReviewManagerFactory.REVIEW_FLOWS_LAUNCHED.get()
        val dialog = rateAppDialog(email, 12)
        dialog.findViewById<RatingBar>(R.id.ratingDialog)!!.rating = 2f
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The identity check skips the rating dialog, so the wait ends only when a different,
        // showing dialog (the feedback form) appears.
        assertTrue("feedback asked", Screens.waitUntil { ShadowDialog.getLatestDialog().let { it !== dialog && it.isShowing } })
        val feedback = ShadowDialog.getLatestDialog() as AlertDialog
        feedback.findViewById<EditText>(R.id.reviewTextEditDialog)!!.setText("too many ads still")
        feedback.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A local function so each call queries the server's e-mails again; it picks the first
        // review e-mail addressed to this user.
        fun sent() = TestBackend.server.emails().firstOrNull { it.kind() == "review" && it.to() == email }
        assertTrue("review e-mail: ${TestBackend.server.emails()}", Screens.waitUntil { sent() != null })
        assertEquals("too many ads still", sent()!!.body().get("message").asString)
        // A delta of 0.0 demands the rating arrive exactly as 2.0, with no rounding.
        assertEquals(2.0, sent()!!.body().get("rating").asDouble, 0.0)
        // An unchanged counter proves the low rating did not start the in-app review.
        assertEquals(launched, ReviewManagerFactory.REVIEW_FLOWS_LAUNCHED.get())
        assertTrue(Screens.repository.preferencesHolder.preferences.getBoolean("key_user_bad_rating", false))
    }

    /** A subscriber whose protection and VPN switch were on when the VPN went down; the VPN needs consent again. */
    private fun protectionOnWithTheVpnDown(tag: String) {
        Screens.subscribe(Screens.newEmail(tag))
        Screens.setListenerAccess(true)
        Screens.repository.setNotificationBlocked(true)
        // The VPN switch is set through the SettingsStore taken from the Koin container rather
        // than through the repository.
        GlobalContext.get().get<SettingsStore>().setVpnEnabled(true)
        Screens.repository.setVpnConnected(false)
        // A non-null prepare result makes VpnService.prepare ask for consent again, so the screen
        // must start the consent activity.
        ShadowVpnService.setPrepareResult(Intent("android.net.VpnService"))
    }

    @Test
    fun reconnectCardShowsWhileProtectionIsOnWithoutTheVpnAndAsksForIt() {
        protectionOnWithTheVpnDown("reconnect")
        val activity = open()
        assertTrue(Screens.waitUntil { activity.binding.reconnectToVpnCardView.visibility == View.VISIBLE })
        // Clears any consent request made while opening, so the one read after the click must come
        // from the card.
        while (shadowOf(activity).nextStartedActivityForResult != null) Unit
        activity.binding.reconnectToVpnCardView.performClick()
        assertEquals(7, shadowOf(activity).nextStartedActivityForResult?.requestCode)
    }

    @Test
    fun vpnNotificationReachingTheOpenScreenAsksForTheVpn() {
        protectionOnWithTheVpnDown("fromnotif")
        val screen = launch(MainActivity::class.java)
        // The condition is never true, so this simply waits the full two seconds to let
        // launch-time work finish before draining.
        Screens.waitUntil(2_000) { false }
        // Drains requests from the launch so only the one caused by the new intent is checked.
        while (shadowOf(screen.get()).nextStartedActivityForResult != null) Unit
        // as Android hands a new intent to a resumed activity: paused, the intent, resumed
        screen.pause().newIntent(Intent(Screens.app, MainActivity::class.java).putExtra("fromNotif", true)).resume()
        assertTrue(Screens.waitUntil { shadowOf(screen.get()).nextStartedActivityForResult?.requestCode == 7 })
    }

    @Test
    fun vpnPlanOverItsDailyLimitShowsTheNoticeAndTheLimitNotification() {
        val email = Screens.newEmail("limit")
        Screens.subscribe(email)
        Screens.setListenerAccess(true)
        // Marks this user's usage as over the limit on the backend before opening, so the sync at
        // launch sees it.
        TestBackend.server.setUsageExceeded(email)
        val activity = open()
        // the screen syncs the plans with the backend as it opens
        assertTrue(Screens.waitUntil { activity.binding.limitNoticeView.visibility == View.VISIBLE })
        // The notification text is compared with the same string resource the screen uses for the
        // limit.
        assertEquals(activity.getString(R.string.limit_reached), Screens.limitNotificationText())
    }
}
