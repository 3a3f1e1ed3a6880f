/*
 * Sends account-deletion requests to the settings API, taking the user's e-mail from the stored
 * auth data each time a call is made.
 */
package com.app.adTranquilityPro.settingsmain.repository

import androidx.media3.extractor.j
import com.app.adTranquilityPro.app.db.AuthTokenStore
import com.app.adTranquilityPro.settingsmain.api.SettingsApi
import com.app.adTranquilityPro.settingsmain.api.request.AccountDeletionRequest

class AccountRepository(
    private val database: AuthTokenStore,
    private val api: SettingsApi,
) {

    /**
     * The reason code is passed through unchanged with whatever e-mail is stored at call time.
     */
    suspend fun authorizeDeletion(reason: Int) = Result.j {
        api.authorizeAccountDeletion(reason, database.userEmail)
    }

    // Without a stored e-mail there is no account to delete, so nothing is sent.
    suspend fun deleteAccount(): Result<Any> = runCatching {
        // Anything thrown while reading the e-mail or sending is caught by runCatching, and the
        // fold returns the inner Result as is, so callers see one level of Result.
        val request = AccountDeletionRequest(database.userEmail)
        if (request.email.isNotEmpty()) {
            Result.j {
                api.requestAccountDeletion(request)
            }
        } else {
            Result.success(Unit)
        }
    }.fold(onSuccess = { it }, onFailure = { Result.failure(it) })
}
