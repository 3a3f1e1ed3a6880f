/*
 * Robolectric tests of SettingsMainActivity's navigation-hosted screens against TestBackend's
 * server. openSettings prepares a subscribed, signed-in account with VPN consent, launches the
 * activity, keeps its NavHostFragment in host and waits until the first fragment has its server
 * list. Each test then clicks through views and dialogs and asserts on the backend, the Koin-held
 * stores and the VPN engine. Work done off the test thread is awaited with Screens.waitUntil, with
 * longer limits where the VPN has to connect.
 */
package com.app.adTranquilityPro.settingsmain.ui

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.app.AdTranquilityPro.R
import com.app.adTranquilityPro.ScreenTest
import com.app.adTranquilityPro.Screens
import com.app.adTranquilityPro.TestBackend
import com.app.adTranquilityPro.auth.domain.AuthInteractor
import com.app.adTranquilityPro.settingsmain.db.SettingsPreferences
import com.app.adTranquilityPro.settingsmain.ui.settings.CommonSettingsFragment
import com.app.adTranquilityPro.subscriptions.db.SubscriptionDb
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor
import com.app.adTranquilityPro.vpn.receiver.VpnLogReceiver
import com.app.adTranquilityPro.vpn.ui.extended.ExtendedVpnLogActivity
import com.app.adTranquilityPro.vpn.ui.logs.VpnLogActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVpnService
import java.util.UUID

/** The settings screens: the server picker, account deletion by its code dialog, the VPN log screens. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest : ScreenTest() {
    /**
     * Only openSettings sets this; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var host: NavHostFragment

    /**
     * A subscriber signed in as at launch (with the device's token), the VPN consent given, on the
     * settings screen once its server list has loaded.
     */
    private fun openSettings(email: String = Screens.newEmail("settings")): CommonSettingsFragment {
        Screens.subscribe(email)
        // getUID is a suspend call. runBlocking holds the test thread until it returns, so the
        // activity launches with the ID already fetched.
        runBlocking { GlobalContext.get().get<AuthInteractor>().getUID() }
        // Null is what VpnService.prepare returns once the user has consented, so no consent
        // screen is started when the VPN is switched on.
        ShadowVpnService.setPrepareResult(null)
        val activity = launch(SettingsMainActivity::class.java).get()
        host = activity.supportFragmentManager.findFragmentById(R.id.settingsHostFrame) as NavHostFragment
        val fragment = host.childFragmentManager.primaryNavigationFragment as CommonSettingsFragment
        // the screen has loaded: the server list for its picker is there
        assertTrue("server list", Screens.waitUntil { fragment.items.isNotEmpty() })
        return fragment
    }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** The rows a log list shows, each bound by its adapter as the list binds it. */
    private fun rows(list: RecyclerView): List<String> = list.adapter!!.let { adapter ->
        (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
                .itemView.requireViewById<TextView>(R.id.messageTextView).text.toString()
        }
    }

    @Test
    fun aServerPickedInThePickerIsTheOneTheNextConnectUses() {
        // Six characters of a random UUID make the id unique per run. For example, "pick-3f2a9c"
        // gets the address "pick-3f2a9c.fr.vpn.example", so a connection to that address can only
        // come from this server.
        val id = "pick-" + UUID.randomUUID().toString().take(6)
        val address = "$id.fr.vpn.example"
        // The server is added before the screen opens, so the list the screen loads contains it.
        TestBackend.server.addServer(id, "FR", "France", address)
        val fragment = openSettings()
        assertTrue(fragment.items.any { it.serverId == id })
        // with the VPN off (a new plan switched it on: the VPN row switches it off) a server is picked
        fragment.binding.vpnOffView.performClick()
        assertTrue(Screens.waitUntil { !fragment.binding.vpnOffSwitch.isChecked })
        fragment.binding.changeVpnButton.performClick()
        val picker = latestDialog()
        // Each radio button's id is its position in items. If the new server is the third entry,
        // the button with id 2 is clicked.
        picker.findViewById<RadioButton>(fragment.items.indexOfFirst { it.serverId == id })!!.performClick()
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The flag name is stored in lower case ("fr"), while the country text shows the
        // upper-case code "FR" rather than the country's name.
        assertTrue(Screens.waitUntil { fragment.vpnSettingsViewModel.serverRepository.flagName == "fr" })
        assertEquals("FR", fragment.binding.countryText.text.toString())

        // the VPN row switches the VPN on again: the engine connects the picked server
        fragment.binding.vpnOffView.performClick()
        assertTrue("connected to ${Screens.connectedServer()}; engine: ${Screens.engineLog()}", Screens.waitUntil(20_000) { Screens.connectedServer() == address })
    }

    @Test
    fun aServerPickedWithTheVpnOnStartsThePeriodicSyncWhoseUsageCheckTurnsTheVpnOff() {
        val email = Screens.newEmail("limit")
        val fragment = openSettings(email)
        assertTrue(fragment.binding.vpnSelectionSwitch.isChecked)
        // Usage is marked exceeded only after the screen has loaded, so only the sync started by
        // the pick sees it.
        TestBackend.server.setUsageExceeded(email)
        fragment.binding.changeVpnButton.performClick()
        val picker = latestDialog()
        picker.findViewById<RadioButton>(0)!!.performClick()
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // the sync stores the plan over its limit; the usage check 5 s later stops the VPN and tells the user
        assertTrue("limit notification: ${Screens.limitNotificationText()}",
            Screens.waitUntil(20_000) { Screens.limitNotificationText() == Screens.app.getString(R.string.limit_reached) })
        assertFalse(GlobalContext.get().get<SettingsPreferences>().isVpnEnabled)
    }

    @Test
    fun accountDeletionThroughItsCodeDialogDeletesTheAccountAtTheBackend() {
        val email = Screens.newEmail("delete")
        // the deletion block shows for a Google Play subscriber
        GlobalContext.get().get<SubscriptionDb>().preferences.edit().putBoolean("google_empty_plans", false).commit()
        val fragment = openSettings(email)
        assertEquals(View.VISIBLE, fragment.binding.deletionBlock.visibility)

        fragment.binding.deleteAccountText.performClick()
        latestDialog().findViewById<TextView>(R.id.delBtn)!!.performClick()
        // the backend mails the code; the user types it into the four boxes
        assertTrue("code requested", Screens.waitUntil { TestBackend.server.lastDeletionCode(email) != null })
        val code = TestBackend.server.lastDeletionCode(email)!!
        val codeDialog = latestDialog()
        listOf(R.id.confirmationDialogEdText, R.id.confirmationDialogEdText1, R.id.confirmationDialogEdText2, R.id.confirmationDialogEdText3)
            .forEachIndexed { i, box -> codeDialog.requireViewById<EditText>(box).setText(code[i].toString()) }
        codeDialog.requireViewById<TextView>(R.id.verifyBtn).performClick()

        // the backend took the code (and deleted the account); the app forgot the subscription
        assertTrue("deleted", Screens.waitUntil { TestBackend.server.lastDeletionCode(email) == null })
        assertFalse(codeDialog.isShowing)
        assertTrue(Screens.waitUntil { !GlobalContext.get().get<SubscriptionDb>().vpnStatus().isActive })
    }

    @Test
    fun vpnLogScreensShowTheStatusLogAndTheEngineLog() {
        val fragment = openSettings()
        // The app in the foreground takes in the engine's log lines: its process-lifecycle observer
        // registers the receiver on ON_START, but Robolectric never runs the start-up provider that
        // starts ProcessLifecycleOwner, so the test does what that observer does.
        GlobalContext.get().get<VpnLogReceiver>().register()
        // the VPN row, tapped off and on again, connects the VPN
        fragment.binding.vpnOffView.performClick()
        fragment.binding.vpnOffView.performClick()
        assertTrue("engine: ${Screens.engineLog()}", Screens.waitUntil(20_000) { Screens.connectedServer() != null })

        // five taps on the version open the debug menu
        repeat(5) { fragment.binding.appVersionTextView.performClick() }
        assertTrue(Screens.waitUntil { host.navController.currentDestination?.id == R.id.debug_menu })
        val debug = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        // its interval field, cleared and typed anew, sets the subscription check interval
        val interval = debug.requireViewById<EditText>(R.id.timeEditText)
        interval.setText("")
        interval.setText("30")
        assertEquals(30L, SubscriptionInteractor.intervalMinutes)
        // and its VPN log item opens the log screen
        debug.requireViewById<View>(R.id.vpnLogView).performClick()
        // Robolectric records a started activity without creating it, so the test itself launches
        // the recorded intent that expectScreen returns.
        val log = launch(VpnLogActivity::class.java, Screens.expectScreen(VpnLogActivity::class.java)).get()
        val statusRows = log.requireViewById<RecyclerView>(R.id.logRecyclerView)
        assertTrue("status log: ${rows(statusRows)}", Screens.waitUntil { rows(statusRows).any { "state: CONNECTED" in it } })

        // its config-log button opens the engine's log lines (shown in batches, at the latest after 10 s)
        log.requireViewById<View>(R.id.configLogButton).performClick()
        val config = launch(ExtendedVpnLogActivity::class.java, Screens.expectScreen(ExtendedVpnLogActivity::class.java)).get()
        val engineRows = config.requireViewById<RecyclerView>(R.id.logRecyclerView)
        // The 15 000 limit leaves five seconds beyond the at most 10 s the engine lines can wait
        // for their batch.
        assertTrue("engine log: ${rows(engineRows)}", Screens.waitUntil(15_000) { rows(engineRows).any { it.startsWith("CONNECTED SUCCESS") } })
    }
}
