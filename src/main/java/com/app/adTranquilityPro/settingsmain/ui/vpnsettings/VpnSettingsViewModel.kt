/*
 * Holds the VPN switch, the server choice and tunnel control for the settings screens. The switch
 * value lives in SettingsStore and is copied into AppRepository on every change, while isOnline
 * keeps the last known state for the screen. Taps go through toggleVpn. Turning off disconnects at
 * once. Turning on only signals canShowProgress or canShowPSWarning, and the tunnel itself starts
 * in initTunnel. Loading the server list and the configs runs as coroutine functions in
 * viewModelScope, which report through callbacks.
 */
package com.app.adTranquilityPro.settingsmain.ui.vpnsettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.adTranquilityPro.app.repository.AppRepository
import com.app.adTranquilityPro.settingsmain.domain.SettingsStore
import com.app.adTranquilityPro.subscriptions.db.SubscriptionDb
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor
import com.app.adTranquilityPro.vpn.domain.VpnRepository
import com.app.adTranquilityPro.vpn.domain.model.SrvListItem
import com.app.adTranquilityPro.vpn.domain.model.UnhandledVpnEvent
import com.app.adTranquilityPro.vpn.domain.model.VpnConfigInfo
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.launch

/**
 * View model of the VPN rows of the settings screens: the VPN switch (SettingsStore's
 * "key_vpn_enabled"), the server list and the selected server, starting and stopping the tunnel,
 * and the VPN config errors that ask to reconnect. Koin builds it with 5 arguments
 * (SettingsDefinitions.vpnSettingsViewModel).
 */
class VpnSettingsViewModel(
    val vpnRepository: VpnRepository,
    val subscriptionInteractor: SubscriptionInteractor,
    val settingsRepository: SettingsStore,
    val appRepository: AppRepository,
    val subscriptionDb: SubscriptionDb,
) : ViewModel() {

    /**
     * The only value that stateSubject carries in this class.
     */
    companion object {
        /** Sent on [stateSubject] when the VPN switch asks for the system's VPN confirmation. */
        const val STATE_TOGGLE_VPN = 1
    }

    /** Screen states, such as [STATE_TOGGLE_VPN]. */
    val stateSubject: PublishSubject<Int> = PublishSubject.create()

    /** Error messages to show to the user. */
    val errorSubject: PublishSubject<String> = PublishSubject.create()

    /** Whether the VPN is (to be) running; false after a declined permission. */
    val isOnline: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(settingsRepository.preferences.isVpnEnabled())

    /** Emits when the VPN is wanted but the privacy plan is missing or used up. */
    val canShowPSWarning: PublishSubject<Unit> = PublishSubject.create()

    /** Emits when the tunnel should be prepared (VPN permission, then [initTunnel]). */
    val canShowProgress: PublishSubject<Unit> = PublishSubject.create()

    /** The server the user picked. */
    inner class Selection {
        // Read from AppRepository on every access, so it follows putSrvId and saveServer at once.
        val serverId: String get() = appRepository.getServerId()
    }

    val selection = Selection()

    /** The selected server's country and the VPN config errors. */
    inner class ServerRepository {
        /** Lower-case country code of the selected server, "" when none is selected. */
        val flagName: String
            get() = appRepository.preferencesHolder.preferences.getString("selected_country_code", "").orEmpty()

        /** Config errors the user has not handled yet. */
        fun observeSelectedServer(): Flowable<UnhandledVpnEvent> =
            vpnRepository.observeState().map { it as UnhandledVpnEvent }
    }

    /**
     * A single instance whose flagName re-reads the stored country code each time, so it reflects
     * saveServer at once.
     */
    val serverRepository = ServerRepository()

    /** Marks a config error handled, so it does not show again. */
    inner class VpnEventRepository {
        // Passes the event id straight to the repository, which resets the connection state for
        // it.
        fun markEventHandled(eventId: Long) = vpnRepository.resetConnectionState(eventId)
    }

    val vpnEventRepository = VpnEventRepository()

    /** The VPN switch state, read as "VPN off". */
    inner class VpnSettings {
        // The inverse of the stored flag, read the same way as the FailSafe switch.
        fun isVpnOff(): Boolean = !settingsRepository.preferences.isVpnEnabled()
    }

    inner class VpnStateProvider {
        val settings = VpnSettings()
    }

    val vpnStateProvider = VpnStateProvider()

    /** After the system confirmation: the stored switch state is applied again. */
    fun reload() {
        // Re-emits the stored value. If consent was declined and nothing enabled the VPN, isOnline
        // drops back to false.
        isOnline.onNext(settingsRepository.preferences.isVpnEnabled())
    }

    /** The VPN permission is granted: starts the tunnel. */
    fun initTunnel() {
        // The flag is stored before connecting, so a later reload or toggleVpn sees the VPN as on.
        settingsRepository.setVpnEnabled(true)
        appRepository.setVpnEnabled(true)
        // isOnline is a BehaviorSubject, so later subscribers also receive true at once.
        isOnline.onNext(true)
        vpnRepository.connect()
    }

    /** Loads the server list (cached for a day) and hands it to [onLoaded]. */
    fun loadServers(onLoaded: (List<SrvListItem>) -> Unit) {
        // The coroutine is tied to viewModelScope and is cancelled with it.
        viewModelScope.launch { toggleVpnCoroutine(onLoaded) }
    }

    /** Fetches the chosen server's configs, then hands them to [onLoaded]. */
    fun applyNewFilter(serverId: String, onLoaded: (List<VpnConfigInfo>) -> Unit) {
        // serverId is used as given and is not stored here; putSrvId or saveServer store it.
        viewModelScope.launch { applyFilterCoroutine(serverId, onLoaded) }
    }

    fun putSrvId(serverId: String) = appRepository.setServerId(serverId)

    /** Stores the picked server and its country. */
    fun saveServer(serverId: String, countryCode: String) {
        appRepository.setServerId(serverId)
        // Lower-cased before it is saved, so "DE" is stored as "de", the form flagName returns.
        appRepository.preferencesHolder.preferences.edit().putString("selected_country_code", countryCode.lowercase()).apply()
    }

    /** The VPN switch was tapped: stores its new state. */
    fun saveSettings() {
        // Flips the stored value, so two calls restore the original. It leaves isOnline and the
        // tunnel alone; SettingsViewModel.stopVpnOrShowNotify acts on the new value.
        val enabled = !settingsRepository.preferences.isVpnEnabled()
        settingsRepository.setVpnEnabled(enabled)
        appRepository.setVpnEnabled(enabled)
    }

    /** The VPN row was tapped: turns the VPN off, or asks for the tunnel when the plan allows it. */
    fun toggleVpn() {
        // The off path runs in full here: the flag is cleared in both stores, isOnline becomes
        // false, and then the tunnel disconnects.
        if (settingsRepository.preferences.isVpnEnabled()) {
            settingsRepository.setVpnEnabled(false)
            appRepository.setVpnEnabled(false)
            isOnline.onNext(false)
            vpnRepository.disconnect()
        } else if (subscriptionDb.vpnStatus().isActive) {
            // Only signals. Nothing is stored until initTunnel runs.
            canShowProgress.onNext(Unit)
        } else {
            // With no active plan, only the warning is signalled and the stored switch value is
            // left unchanged.
            canShowPSWarning.onNext(Unit)
        }
    }

    /**
     * Same as toggleVpn, with the same checks and signals.
     */
    fun toggle() = toggleVpn()

    /** The VPN switch of the VPN settings screen changed: asks for the system confirmation. */
    fun onToggleChanged() {
        // Only emits. The stored switch value stays unchanged until saveSettings or initTunnel
        // runs.
        stateSubject.onNext(STATE_TOGGLE_VPN)
    }

    /** (Re)connects with the selected server. */
    fun connectedVpnProfile() = vpnRepository.connect()
}
