/*
 * Switches to the injected dispatcher and returns whatever repository.authorizeDeletion yields for
 * the given id while the caller suspends.
 */
package com.app.adTranquilityPro.settingsmain.usecase

import com.app.adTranquilityPro.settingsmain.repository.AccountRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ItemUseCase(
    private val scope: CoroutineDispatcher,
    private val repository: AccountRepository
){

    suspend fun fetchItem(id: Int) = withContext(scope) { repository.authorizeDeletion(id) }
}
