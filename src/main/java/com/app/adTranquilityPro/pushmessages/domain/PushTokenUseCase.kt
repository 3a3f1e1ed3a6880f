/*
 * Fetches the device's Firebase Cloud Messaging token and registers it against the stored user
 * e-mail, running the work on the injected IO dispatcher. fetchToken requests the token
 * asynchronously. Its success listener runs on the main thread and hands the token to
 * registerToken in a new coroutine, where failures are only logged. registerToken reads the e-mail
 * from preferences and skips saving when it is empty.
 */
package com.app.adTranquilityPro.pushmessages.domain

import com.app.adTranquilityPro.app.repository.AppRepository
import com.app.adTranquilityPro.pushmessages.repository.PushTokenRepository
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class PushTokenUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val pushTokenRepository: PushTokenRepository,
    private val appRepository: AppRepository
) {
    /**
     * Returns success without calling the repository when no e-mail is stored; otherwise it
     * returns the repository's save result.
     */
    suspend fun registerToken(token: String): Result<Unit> =
        withContext(ioDispatcher) {
            val email = appRepository.preferencesHolder.userEmail
            // Without a stored e-mail there is nothing to register the token for
            if (email.isEmpty()) {
                Result.success(Unit)
            } else {
                pushTokenRepository.saveToken(token, email)
            }
        }

    suspend fun fetchToken() {
        withContext(ioDispatcher) {
            // Locking on the class object serialises the getInstance calls made from different
            // threads.
            synchronized(FirebaseMessaging::class.java) {
                FirebaseMessaging
                    .getInstance(FirebaseApp.getInstance())
            }.token.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { pushToken: String ->
                CoroutineScope(ioDispatcher).launch {
                    registerToken(pushToken)
                        .onFailure { ex -> Timber.e(ex) }
                }
            }
        }
    }
}
