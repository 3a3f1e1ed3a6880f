package com.app.adTranquilityPro.auth.domain

import com.app.adTranquilityPro.auth.repository.AuthRepository
import com.app.adTranquilityPro.subscriptions.db.SubscriptionDb
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AuthInteractor(
    private val ioDispatcher: CoroutineDispatcher,
    internal val localStorage: SubscriptionDb,
    internal val authRepository: AuthRepository,
) {

    /**
     * Results are returned as Result.failure rather than thrown.
     */
    suspend fun getToken(email: String, password: String): Result<String> {
        return withContext(ioDispatcher) {
            loadToken(email, password)
        }
    }

}
