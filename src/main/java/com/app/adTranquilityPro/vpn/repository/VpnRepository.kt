/*
 * Fetches VPN configurations and the server list from VpnApi and returns each as a Kotlin Result.
 * Config responses are converted to VpnConfigInfo lists by VpnConfigMapper, and the server
 * response is reduced to SrvListItem values.
 */
package com.app.adTranquilityPro.vpn.repository

import androidx.media3.extractor.j
import com.app.adTranquilityPro.vpn.api.VpnApi
import com.app.adTranquilityPro.vpn.api.request.VpnConfigRequest
import com.app.adTranquilityPro.vpn.domain.VpnConfigMapper
import com.app.adTranquilityPro.vpn.domain.model.SrvListItem
import com.app.adTranquilityPro.vpn.domain.model.VpnConfigInfo

class VpnRepository(
    private val api: VpnApi,
    private val mapper: VpnConfigMapper
) {
    // Each call wraps the API request in a Result and maps only a successful response.
    suspend fun fetchConfigsForRequest(request: VpnConfigRequest): Result<List<VpnConfigInfo>> =
        Result.j {
            // Only the first server id in the request is sent, and first() throws
            // NoSuchElementException when serverIds is empty.
            api.getSelectedVpnConfigs(request.serverIds.first())
        }.map { mapper.toConfigInfos(it) }

    suspend fun fetchConfigs(): Result<List<VpnConfigInfo>> =
        Result.j {
            api.getVpnConfigs()
        }.map { mapper.toConfigInfos(it) }

    suspend fun fetchServerList(): Result<List<SrvListItem>> =
        Result.j {
            // Each server keeps its response order and becomes an SrvListItem of its id and
            // country code.
            api.getVpnServerList()
        }.map { response -> response.servers.map { SrvListItem(it.serverId, it.countryCode) } }
}
