/*
 * Passes config and callback straight to vpnRepository.requestVpnConfigs, which receives them for
 * the VpnConfigInfo list.
 */
package com.app.adTranquilityPro.settingsmain.ui.vpnsettings

internal suspend fun VpnSettingsViewModel.applyFilterCoroutine(config: String, completable: (List<com.app.adTranquilityPro.vpn.domain.model.VpnConfigInfo>) -> Unit) {

    vpnRepository.requestVpnConfigs(config, completable)

}
