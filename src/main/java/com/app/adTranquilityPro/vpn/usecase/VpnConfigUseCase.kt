/*
 * Fetches VPN configs for a given request on the injected dispatcher, making up to three attempts
 * and returning the first success or the last failure.
 */
package com.app.adTranquilityPro.vpn.usecase

import com.app.adTranquilityPro.vpn.api.request.VpnConfigRequest
import com.app.adTranquilityPro.vpn.domain.model.VpnConfigInfo
import com.app.adTranquilityPro.vpn.repository.VpnRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class VpnConfigUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val repository: VpnRepository
) {

    suspend fun fetchConfig(vpnConfigRequest: VpnConfigRequest): Result<List<VpnConfigInfo>> {
        return withContext(dispatcher) {
            val retryViaUdp = 3
            var counter = 0
            var response: Result<List<VpnConfigInfo>>
            // The same request is sent on every pass; counter is 1 after the first call, so if
            // every attempt fails the loop stops when counter reaches retryViaUdp, after three
            // calls.
            do {
                response = repository.fetchConfigsForRequest(vpnConfigRequest)
                counter++
            } while (response.isFailure && counter < retryViaUdp)

            response
        }
    }

}
