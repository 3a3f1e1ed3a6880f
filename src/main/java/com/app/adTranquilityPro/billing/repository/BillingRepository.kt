/*
 * Implements PurchaseRepository by passing each cancellation request, for Android or Stripe
 * subscriptions, straight to the matching BillingApi call, with each call's outcome produced
 * through Result.j.
 */
package com.app.adTranquilityPro.billing.repository

import androidx.media3.extractor.j
import com.app.adTranquilityPro.billing.api.BillingApi
import com.app.adTranquilityPro.billing.api.request.CancelAndroidRequest
import com.app.adTranquilityPro.billing.api.request.CancelStripeRequest

class BillingRepository(
    val billingApi: BillingApi
) : PurchaseRepository {

    override suspend fun cancelAndroid(request: CancelAndroidRequest) = Result.j {
        billingApi.cancelAndroidSub(request)
    }

    override suspend fun cancelStripe(request: CancelStripeRequest) = Result.j {
        billingApi.cancelStripeSub(request)
    }
}
