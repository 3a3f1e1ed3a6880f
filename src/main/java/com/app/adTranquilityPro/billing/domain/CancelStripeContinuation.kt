/*
 * Cancels a Stripe subscription through the manager's repository, logs any failure and returns the
 * result.
 */
package com.app.adTranquilityPro.billing.domain

import com.app.adTranquilityPro.billing.api.request.CancelStripeRequest
import timber.log.Timber

class CancelStripeContinuation(
    private val manager: BillingManager,
    private val request: CancelStripeRequest,
) {
    suspend operator fun invoke() =
        manager.billingRepository.cancelStripe(request)
            .onFailure(Timber::e)
}
