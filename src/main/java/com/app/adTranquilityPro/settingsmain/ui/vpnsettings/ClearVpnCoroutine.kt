/*
 * Calls subscriptionInteractor.runSafely from VpnSettingsViewModel inside a suspending function.
 */
package com.app.adTranquilityPro.settingsmain.ui.vpnsettings

internal suspend fun VpnSettingsViewModel.clearVpnCoroutine() {
    subscriptionInteractor.runSafely {

    }
}
