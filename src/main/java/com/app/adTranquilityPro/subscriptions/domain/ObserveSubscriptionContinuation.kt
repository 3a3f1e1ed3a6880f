/*
 * Runs runWithLabel during the suspend call itself and wraps its finished outcome in a Single.
 */
package com.app.adTranquilityPro.subscriptions.domain

import com.app.adTranquilityPro.subscriptions.api.response.SubscriptionsDifference
import io.reactivex.rxjava3.core.Single

internal class ObserveSubscriptionContinuation(
    private val interactor: SubscriptionInteractor,
    private val key: String,
    private val callback: () -> Unit,
) {
    suspend operator fun invoke(): Single<SubscriptionsDifference> {
        val result = interactor.runWithLabel(
            accountId = key,
            callback = callback,
        )
        // fromCallable defers only the unwrapping, not the work. Each subscriber gets the stored
        // value or the stored failure again.
        return Single.fromCallable { result.getOrThrow() }
    }
}
