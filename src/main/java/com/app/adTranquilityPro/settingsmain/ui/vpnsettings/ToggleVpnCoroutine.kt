/*
 * Hands the callback to vpnRepository.getServers, which receives it for SrvListItem entries.
 */
package com.app.adTranquilityPro.settingsmain.ui.vpnsettings

internal suspend fun VpnSettingsViewModel.toggleVpnCoroutine(completable: (List<com.app.adTranquilityPro.vpn.domain.model.SrvListItem>) -> Unit) {
    vpnRepository.getServers(completable)
}
