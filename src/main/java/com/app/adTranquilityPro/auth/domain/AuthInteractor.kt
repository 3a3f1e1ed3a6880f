package com.app.adTranquilityPro.auth.domain

import com.app.adTranquilityPro.auth.repository.AuthRepository
import com.app.adTranquilityPro.subscriptions.db.SubscriptionDb
import androidx.core.content.edit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.UUID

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

    /**
     * Makes sure this device holds a backend token: the stored one, else one requested for the
     * device id [value] (kept under [key]) and the installation id, then stored as "key_token" for
     * the auth interceptor. Gives the device id.
     */
    suspend fun authorize(key: String, value: String): Result<String> = withContext(ioDispatcher) {
        localStorage.preferences.edit(commit = true) { putString(key, value) }
        loadToken(value, installationId()).map { token ->
            localStorage.preferences.edit(commit = true) { putString("key_token", token) }
            value
        }
    }

    /** Authorizes this device (see [authorize]) and gives its id; throws when that fails. */
    suspend fun getUID(): String = authorize("android_id", localStorage.getDeviceId()).getOrThrow()

    // The installation id AppRepository reads ("pref_installation_id"), made once when missing.
    private fun installationId(): String =
        localStorage.preferences.getString("pref_installation_id", null).takeUnless { it.isNullOrEmpty() }
            ?: UUID.randomUUID().toString().also { id ->
                localStorage.preferences.edit(commit = true) { putString("pref_installation_id", id) }
            }
}
