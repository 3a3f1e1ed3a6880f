/*
 * Fetches VPN configs on the injected dispatcher, repeating the repository call while it fails, up
 * to three attempts in total.
 */
package com.app.adTranquilityPro.vpn.usecase

import com.app.adTranquilityPro.vpn.domain.model.VpnConfigInfo
import com.app.adTranquilityPro.vpn.repository.VpnRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RemoteFetchUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val repository: VpnRepository
) {

    suspend fun fetchRemote(): Result<List<VpnConfigInfo>> {
        return withContext(dispatcher) {
            val retryViaUdp = 3
            var counter = 0
            var response: Result<List<VpnConfigInfo>>
            // The body runs before the check, so at least one call is made; fail, fail, succeed
            // returns the third result, and three failures return the last failure.
            do {
                response = repository.fetchConfigs()
                counter++
            } while (response.isFailure && counter < retryViaUdp)
            response
        }
    }
}
