package com.app.adTranquilityPro.billing.domain

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.app.adTranquilityPro.app.repository.AppRepository
import com.app.adTranquilityPro.billing.api.request.CancelStripeRequest
import com.app.adTranquilityPro.billing.repository.PurchaseRepository
import io.reactivex.rxjava3.core.ObservableEmitter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BillingManager(
    val billingRepository: PurchaseRepository,
    val appRepository: AppRepository,
    val context: Context,
) {
    suspend fun cancelStripe(request: CancelStripeRequest) =
        withContext(Dispatchers.Main) {
            CancelStripeContinuation(
                manager = this@BillingManager,
                request = request,
            ).invoke()
        }

    companion object {
        /**
         * Emits the referrer details, closes the referrer connection and completes the emitter.
         */
        @JvmStatic
        fun emitReferrerDetails(
            emitter: ObservableEmitter<ReferrerDetailsWrapper>,
            referrerClient: InstallReferrerClient,
            wrapper: ReferrerDetailsWrapper,
        ) {
            // The emitter may be disposed while the referrer callback is pending; emitting then is
            // skipped, not queued.
            if (!emitter.isDisposed) {
                emitter.onNext(wrapper)
            }

            // The connection is ended whether or not anyone is still subscribed, so it is never
            // left open.
            referrerClient.endConnection()

            // Checked again because disposal can happen during onNext.
            if (!emitter.isDisposed) {
                emitter.onComplete()
            }
        }
    }
}
