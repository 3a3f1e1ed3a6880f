/*
 * Requests VPN servers, handing over a callback that ignores the list.
 */
package com.app.adTranquilityPro.app.ui.main

internal suspend fun MainViewModel.collectResult() {
    vpnService.getServers(collectResult)
}
