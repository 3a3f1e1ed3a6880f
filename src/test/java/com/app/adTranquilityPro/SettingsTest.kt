package com.app.adTranquilityPro

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.app.AdTranquilityPro.R
import com.app.adTranquilityPro.app.repository.AppRepository
import com.app.adTranquilityPro.auth.domain.AuthInteractor
import com.app.adTranquilityPro.settingsmain.domain.FilterWordsRepository
import com.app.adTranquilityPro.settingsmain.domain.SettingsStore
import com.app.adTranquilityPro.settingsmain.ui.SettingsMainActivity
import com.app.adTranquilityPro.settingsmain.ui.notificationfilter.FilterWordsLambda
import com.app.adTranquilityPro.settingsmain.ui.notificationfilter.NotificationFilterFragment
import com.app.adTranquilityPro.settingsmain.ui.settings.AccountDeletionCoroutine
import com.app.adTranquilityPro.settingsmain.ui.settings.CommonSettingsFragment
import com.app.adTranquilityPro.settingsmain.ui.settings.SettingsViewModel
import de.blinkt.openvpn.core.StandInEngine
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings: filter words, account deletion, and the settings screen's VPN switch. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : ScreenTest() {
    private val app get() = Screens.app

    /**
     * With no destination, the host's start screen is returned, which the VPN test expects to be
     * CommonSettingsFragment.
     */
    private fun openSettings(destination: Int? = null): Fragment {
        val activity = launch(SettingsMainActivity::class.java).get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.settingsHostFrame) as NavHostFragment
        destination?.let { host.navController.navigate(it) }
        // the navigation's fragment comes with the frames (its transition), which come as the clock moves on
        Screens.waitUntil { host.childFragmentManager.primaryNavigationFragment?.tag == host.navController.currentBackStackEntry?.id }
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * The latest words broadcast counts, so a later empty list overrides an earlier one. Null when
     * none was sent.
     */
    private fun lastWordsBroadcast(): List<String>? = shadowOf(app).broadcastIntents
        .lastOrNull { it.action == "action_words_updated" }?.getStringArrayExtra("arg_words")?.toList()

    @Test
    fun addingAndRemovingAFilterWordPersistsItAndBroadcastsTheNewList() {
        val fragment = openSettings(R.id.navigation_notification_filter) as NotificationFilterFragment
        val words = GlobalContext.get().get<FilterWordsRepository>()
        // The word goes in as typed. The broadcast is expected to carry it lower-cased, while the
        // stored row keeps "Casino".
        FilterWordsLambda(fragment, 0).invoke("Casino")
        assertTrue(Screens.waitUntil { lastWordsBroadcast() == listOf("casino") })
        val stored = words.observeFilterWords().blockingFirst().single()
        assertEquals("Casino", stored.word)
        // The second lambda takes the stored row's id. Afterwards the broadcast carries an empty
        // list rather than stopping.
        FilterWordsLambda(fragment, 1).invoke(stored.id)
        assertTrue(Screens.waitUntil { lastWordsBroadcast() == emptyList<String>() })
        assertTrue(words.observeFilterWords().blockingFirst().isEmpty())
    }

    @Test
    fun accountDeletionIsRefusedWithAWrongCodeAndDoneWithTheMailedOne() {
        val email = "delete-me@example.com"
        GlobalContext.get().get<AppRepository>().setUserEmail(email)
        val viewModel = GlobalContext.get().get<SettingsViewModel>()
        // After loadSettings, the test backend holds a deletion code for this e-mail, which
        // lastDeletionCode reads back.
        runBlocking { viewModel.loadSettings() }
        val code = TestBackend.server.lastDeletionCode(email)
        assertNotNull(code)
        var outcome = ""
        // Adding one and wrapping to four digits always gives a different code, for example 1234
        // becomes 1235 and 9999 becomes 0. The callbacks record which branch ran.
        runBlocking { AccountDeletionCoroutine(viewModel, (code.toInt() + 1) % 10000, { outcome = "deleted" }, { outcome = "refused" }).execute() }
        assertEquals("refused", outcome)
        runBlocking { AccountDeletionCoroutine(viewModel, code.toInt(), { outcome = "deleted" }, { outcome = "refused" }).execute() }
        assertEquals("deleted", outcome)
    }

    /**
     * Matches intents whose "save" extra equals ongoing. The default is the opposite value, so an
     * intent without the extra never matches.
     */
    private fun vpnBytesBroadcast(ongoing: Boolean) = shadowOf(app).broadcastIntents
        .any { it.action == StandInEngine.ACTION_BYTES_UPDATE && it.getBooleanExtra("save", !ongoing) == ongoing }

    @Test
    fun settingsVpnSwitchStartsAndStopsTheVpn() {
        // A single backend server gives the VPN something to connect to.
        TestBackend.server.addServer("srv-de-1", "DE", "Frankfurt", "10.0.0.1")
        // Without the backend sign-in, the VPN start would have no user.
        runBlocking { GlobalContext.get().get<AuthInteractor>().getUID() } // signed in, as at launch
        val fragment = openSettings() as CommonSettingsFragment
        val settings = GlobalContext.get().get<SettingsStore>()
        val switch = fragment.binding.vpnOffSwitch
        assertFalse(switch.isChecked)
        // The switch is marked pressed as during a touch, then checked. The setting flips at once,
        // while the engine's bytes broadcast takes real time, hence the longer wait.
        switch.isPressed = true
        switch.isChecked = true
        assertTrue(settings.preferences.isVpnEnabled())
        assertTrue(Screens.waitUntil(15_000) { vpnBytesBroadcast(true) })
        // Unchecking flips the setting back at once. The wait below then looks for a bytes
        // broadcast whose save extra is false.
        switch.isChecked = false
        assertFalse(settings.preferences.isVpnEnabled())
        assertTrue(Screens.waitUntil { vpnBytesBroadcast(false) })
    }
}
