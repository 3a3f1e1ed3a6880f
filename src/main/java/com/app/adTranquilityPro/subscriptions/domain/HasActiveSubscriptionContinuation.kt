/*
 * Checks an email account's subscriptions. It authorizes the device, saves the returned device id
 * and verifies the email. On success it records the email and update time, then builds a
 * difference and passes it, with the callback, to applySubscriptionResult. Any failure in the
 * chain goes to handleThrowable, and its return value becomes the result.
 */
package com.app.adTranquilityPro.subscriptions.domain

import android.util.Log
import com.app.adTranquilityPro.subscriptions.api.response.SubscriptionsDifference
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor.Companion.applySubscriptionResult
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor.Companion.buildDifference

internal class HasActiveSubscriptionContinuation(
    private val interactor: SubscriptionInteractor,
    private val accountId: String,
    private val callback: () -> Unit,
) {
    suspend operator fun invoke(): Result<SubscriptionsDifference> = interactor.authInteractor.authorize(
        key = "android_id",
        value = interactor.subscriptionPreferences.getDeviceId(),
    ).mapCatching { deviceId ->
        Log.e("SubscriptionInteractor", "hasActiveSubscription")
        interactor.subscriptionPreferences.setDeviceId(value = deviceId)
        interactor.subscriptionRepository.verifyEmailSubscription(
            email = accountId,
        ).getOrThrow()
    }.mapCatching { response ->
        Log.e("SubscriptionInteractor", "response spamSubscription = ${response.spamSubscription.isActive}")
        Log.e("SubscriptionInteractor", "response privacySubscription = ${response.privacySubscription.isActive}")
        // Runs only after verification succeeds, so a failed check leaves the stored email and
        // timestamp as they were.
        interactor.appRepository.setEmail(accountId)
        interactor.appRepository.setLastUpdated(System.currentTimeMillis())
        // The same difference that is applied is the one returned to the caller.
        val difference = interactor.buildDifference(response)
        interactor.applySubscriptionResult(
            subscriptionsState = response,
            difference = difference,
            logEnabledStreamWithState = callback,
        )
        difference
    }.recover {
        // recover does not catch errors from its own block, so an exception thrown by
        // handleThrowable escapes invoke.
        it.handleThrowable(
            interactor = interactor,
            userEmail = accountId,
        )
    }
}
