package com.app.adTranquilityPro.billing.repository

import com.app.adTranquilityPro.billing.api.request.CancelAndroidRequest
import com.app.adTranquilityPro.billing.api.request.CancelStripeRequest

/**
 * Cancels subscriptions at the backend: a Google Play one by its purchase token, a Stripe one by
 * its subscription id.
 */
interface PurchaseRepository {
    suspend fun cancelAndroid(request: CancelAndroidRequest): Result<Unit>

    suspend fun cancelStripe(request: CancelStripeRequest): Result<Unit>
}
