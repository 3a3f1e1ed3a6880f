/*
 * Authorizes the device with its stored id and then loads the Stripe plan. A failed authorization
 * skips the load and is returned as the failed Result.
 */
package com.app.adTranquilityPro.subscriptions.domain

import com.app.adTranquilityPro.subscriptions.api.response.SubscriptionPlansResponse

internal class FetchPlansAltContinuation(
    private val interactor: SubscriptionInteractor,
) {
    suspend operator fun invoke(): Result<SubscriptionPlansResponse> = interactor.authInteractor.authorize(
        key = "android_id",
        value = interactor.subscriptionPreferences.getDeviceId(),
    ).mapCatching {
        // getOrThrow lets mapCatching catch a failed load, so callers get one flat Result.
        interactor.subscriptionRepository.loadStripePlan().getOrThrow()
    }
}
