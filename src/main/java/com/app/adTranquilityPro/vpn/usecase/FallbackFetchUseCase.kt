/*
 * Runs the repository's server-list fetch on the injected dispatcher and returns its Result
 * unchanged, making a single attempt with no retry.
 */
package com.app.adTranquilityPro.vpn.usecase

import com.app.adTranquilityPro.vpn.domain.model.SrvListItem
import com.app.adTranquilityPro.vpn.repository.VpnRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FallbackFetchUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val repository: VpnRepository
) {

    suspend fun fetchFallback(): Result<List<SrvListItem>> {
        return withContext(dispatcher) {
            repository.fetchServerList()
        }
    }
}
