/*
 * Refreshes subscription status, then sets or clears an app-repository flag depending on whether
 * VPN or push blocking is both subscribed and switched on.
 */
package com.app.adTranquilityPro.settingsmain.ui.settings

import android.util.Log

class FeaturesStatusCoroutine(
    private val viewModel: SettingsViewModel,
    private val onStatusChanged: () -> Unit
) {
    suspend fun execute() {
        Log.e("CommonSettingsViewModel", "onFeaturesStatusChanged")
        viewModel.subscriptionInteractor.refreshStatus(onStatusChanged)
        val isVpnActive = viewModel.subscriptionInteractor.subscriptionStorage.vpnSubscription.isActive
        val settingsStore = viewModel.settingsStore
        // A feature counts only when its subscription is active and its preference is enabled.
        val isVpn: Boolean = isVpnActive && settingsStore.preferences.isVpnEnabled()
        val isPush: Boolean = viewModel.subscriptionInteractor.subscriptionStorage.pushSubscription.isActive &&
            settingsStore.preferences.isPushBlockerEnabled()
        val appRepository = viewModel.appRepository
        // The flag is only cleared once neither feature is enabled any more
        if (isVpn || isPush) {
            appRepository.setFlag(true)
        } else {
            // Example: the VPN preference is on but its subscription is inactive, and push is off.
            // isVpn is false, but this check also fails, so the flag keeps its prior value.
            val preferences = settingsStore.preferences
            if (!preferences.isVpnEnabled() && !preferences.isPushBlockerEnabled()) {
                appRepository.setFlag(false)
            }
        }
    }
}
