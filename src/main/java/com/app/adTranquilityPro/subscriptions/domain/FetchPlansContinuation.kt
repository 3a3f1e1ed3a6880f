/*
 * Authorizes with the stored device id, saves the id that authorize returns, then loads the active
 * plan. Any failure is folded into one Result.
 */
package com.app.adTranquilityPro.subscriptions.domain

import com.app.adTranquilityPro.subscriptions.api.response.SubscriptionPlansResponse

internal class FetchPlansContinuation(
    private val interactor: SubscriptionInteractor,
) {
    suspend operator fun invoke(): Result<SubscriptionPlansResponse> = interactor.authInteractor.authorize(
        key = "android_id",
        value = interactor.subscriptionPreferences.getDeviceId(),
    ).mapCatching { deviceId ->
        interactor.subscriptionPreferences.setDeviceId(value = deviceId)
        interactor.subscriptionRepository.loadActivePlan().getOrThrow()
    }
}
