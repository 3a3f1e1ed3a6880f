/*
 * Cancels an Android subscription through the manager's purchase repository. It calls onComplete
 * only on success, and a failure is only logged.
 */
package com.app.adTranquilityPro.billing.domain

import com.app.adTranquilityPro.billing.api.request.CancelAndroidRequest
import timber.log.Timber

class CancelAndroidContinuation(
    private val manager: BillingManager,
    private val request: CancelAndroidRequest,
    private val onComplete: () -> Unit,
) {
    suspend operator fun invoke() {
        manager.billingRepository.cancelAndroid(request)
            .onSuccess {
                onComplete()
            }.onFailure(Timber::e)
    }
}
