package com.app.adTranquilityPro.settingsmain.ui.vpnsettings

internal suspend fun VpnSettingsViewModel.applyFilterCoroutine(config: String, completable: (Boolean) -> Unit) {

    // The config string and callback go unchanged to requestVpnConfigs.
    vpnRepository.requestVpnConfigs(config, completable)

}
