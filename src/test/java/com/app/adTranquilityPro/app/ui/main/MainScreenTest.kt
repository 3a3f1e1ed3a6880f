package com.app.adTranquilityPro.app.ui.main

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.view.View
import com.app.AdTranquilityPro.R
import com.app.adTranquilityPro.ScreenTest
import com.app.adTranquilityPro.Screens
import com.app.adTranquilityPro.app.ui.confirm.ConfirmSubscriptionDialog
import com.app.adTranquilityPro.notificationblocker.service.BlockerStateForegroundService
import de.blinkt.openvpn.core.ProfileManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService

/** The main screen: the protection toggle and the subscription prompt. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest : ScreenTest() {
    private fun open(): MainActivity = launch(MainActivity::class.java).get()

    /** The server of the profile the engine stand-in last connected, in this test's app (the store is static). */
    private fun connectedServer(): String? {
        ProfileManager.getInstance(Screens.app)
        return ProfileManager.getLastConnectedVpn()?.mConnections?.firstOrNull()?.mServerName
    }

    @Test
    fun protectionToggleStartsAndStopsProtection() {
        val email = Screens.newEmail("main")
        Screens.subscribe(email)
        Screens.setListenerAccess(true)
        Screens.startedServices()
        val activity = open()
        // the blocker's foreground service runs for a user with the notification blocker plan
        assertTrue(Screens.startedServices().contains(BlockerStateForegroundService::class.java.name))
        assertFalse(Screens.repository.isNotificationBlocked())

        activity.binding.buttonChangeBlockState.performClick()
        assertTrue(Screens.repository.isNotificationBlocked())
        // the VPN needs the user's consent first (VpnService.prepare answers an intent until then)
        var consent: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        assertTrue("VPN consent asked", Screens.waitUntil { shadowOf(activity).nextStartedActivityForResult?.also { consent = it } != null })
        assertEquals(7, consent!!.requestCode)
        shadowOf(activity).receiveResult(consent!!.intent, Activity.RESULT_OK, null)
        // the profile of a backend server reaches the engine stand-in, which connects it
        assertTrue("VPN connected; engine: ${Screens.engineLog()}", Screens.waitUntil(20_000) { connectedServer() != null })
        assertTrue(connectedServer()!!.endsWith(".vpn.example") || connectedServer() == "127.0.0.1")
        assertTrue(Screens.engineLog().any { it.startsWith("CONNECTED") })
        assertTrue(Screens.waitUntil { activity.binding.buttonChangeBlockState.isSelected })
        assertEquals(activity.getString(R.string.main_protection_on), activity.binding.adBlockerStatusText.text.toString())

        // and off again: blocking off, the VPN switched off and its engine stopped
        activity.binding.buttonChangeBlockState.performClick()
        assertFalse(Screens.repository.isNotificationBlocked())
        assertTrue(Screens.waitUntil { !activity.binding.buttonChangeBlockState.isSelected })
        assertEquals(activity.getString(R.string.main_protection_off), activity.binding.adBlockerStatusText.text.toString())
        assertTrue("VPN stopped; engine: ${Screens.engineLog()}", Screens.waitUntil(10_000) { Screens.engineLog().lastOrNull()?.startsWith("NOPROCESS") == true })
    }

    @Test
    fun blockerNotificationFollowsTheToggle() {
        Screens.subscribe(Screens.newEmail("main"))
        Screens.setListenerAccess(true)
        ShadowVpnService.setPrepareResult(null)
        val activity = open()
        // the foreground service the main screen started, as the system runs it
        Robolectric.buildService(BlockerStateForegroundService::class.java).create().startCommand(0, 1)
        val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java))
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
        assertTrue("VPN connected; engine: ${Screens.engineLog()}", Screens.waitUntil(20_000) { connectedServer() != null })
        assertTrue(Screens.engineLog().any { it.startsWith("CONNECTED") })
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun subscriptionPromptShowsForAnUnpaidUser() {
        Screens.signIn(Screens.newEmail("unpaid"))
        Screens.setListenerAccess(true)
        Screens.startedServices()
        val activity = open()
        assertFalse(Screens.startedServices().contains(BlockerStateForegroundService::class.java.name))
        activity.binding.buttonChangeBlockState.performClick()
        // protection stays off and the confirm-subscription prompt asks for the subscriber's e-mail
        assertTrue(Screens.waitUntil { activity.supportFragmentManager.findFragmentByTag("ConfirmSubscriptionDialog") is ConfirmSubscriptionDialog })
        assertTrue((activity.supportFragmentManager.findFragmentByTag("ConfirmSubscriptionDialog") as ConfirmSubscriptionDialog).dialog!!.isShowing)
        assertFalse(Screens.repository.isNotificationBlocked())
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun vpnOnlySubscriberIsOfferedTheNotificationBlocker() {
        Screens.subscribe(Screens.newEmail("vpn-only"), "2022.privacy.shield")
        Screens.setListenerAccess(true)
        val activity = open()
        assertEquals(View.VISIBLE, activity.binding.subscriptionPromptMessage.visibility)
        assertEquals(activity.getString(R.string.subscription_prompt_message_SS), activity.binding.subscriptionPromptMessageText.text.toString())
        // closing it keeps it away (for 30 days)
        activity.binding.closeSubscriptionPromptMessage.performClick()
        assertEquals(View.GONE, activity.binding.subscriptionPromptMessage.visibility)
        assertNotNull(Screens.repository.preferencesHolder.preferences.getLong("subscription_prompt_message_timestamp", 0L).takeIf { it > 0 })
    }
}
