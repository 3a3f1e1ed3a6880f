/*
 * Runs repository.deleteAccount on the injected dispatcher through withContext, so callers suspend
 * until that call returns its result.
 */
package com.app.adTranquilityPro.settingsmain.usecase

import com.app.adTranquilityPro.settingsmain.repository.AccountRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FetchAllUseCase(private val scope: CoroutineDispatcher,
                        private val repository: AccountRepository){
    suspend fun fetchAll() = withContext(scope) { repository.deleteAccount() }
}
