/*
 * Runs the billing side actions: it cancels a Stripe or Android subscription through the purchase
 * repository, and it reads the advertising id and the install referrer. Each cancellation is
 * handed to a small continuation object. The Stripe cancellation runs on the main dispatcher, and
 * the Android one runs in the caller's context. The install referrer lookup feeds an Rx emitter:
 * whichever listener callback fires puts a wrapper into the emitter, closes the connection and
 * completes the stream.
 */
package com.app.adTranquilityPro.billing.domain

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.app.adTranquilityPro.app.repository.AppRepository
import com.app.adTranquilityPro.billing.api.request.CancelAndroidRequest
import com.app.adTranquilityPro.billing.api.request.CancelStripeRequest
import com.app.adTranquilityPro.billing.repository.PurchaseRepository
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.rxjava3.core.ObservableEmitter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class BillingManager(
    val billingRepository: PurchaseRepository,
    val appRepository: AppRepository,
    val context: Context,
) {
    /**
     * Returns what CancelStripeContinuation returns, so a failure is already logged by the time
     * the caller sees it.
     */
    suspend fun cancelStripe(request: CancelStripeRequest) =
        withContext(Dispatchers.Main) {
            CancelStripeContinuation(
                manager = this@BillingManager,
                request = request,
            ).invoke()
        }

    /**
     * This is not moved to another dispatcher, and onComplete runs only after a successful
     * repository call.
     */
    suspend fun cancelAndroid(request: CancelAndroidRequest, onComplete: () -> Unit) =
        CancelAndroidContinuation(this, request, onComplete).invoke()

    /** The advertising id info sent with purchases to verify; blocks, so call it off the main thread. */
    fun advertisingIdInfo(): AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(context)

    /**
     * Asks the install referrer service once and emits its details (null details when the service
     * can't tell), then closes the connection; an Observable source for the verification.
     */
    fun installReferrer(emitter: ObservableEmitter<ReferrerDetailsWrapper>) {
        val referrerClient = InstallReferrerClient.newBuilder(context).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                // Details are read only on an OK response, and any other response code gives null
                // details.
                val details = if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    // Reading the referrer can throw, so a failed read is logged and becomes null
                    // details instead of an error on the stream.
                    runCatching { referrerClient.installReferrer }.onFailure(Timber::e).getOrNull()
                } else null
                emitReferrerDetails(emitter, referrerClient, ReferrerDetailsWrapper(details))
            }

            // A disconnect also completes the stream, so a subscriber is not left waiting.
            override fun onInstallReferrerServiceDisconnected() =
                emitReferrerDetails(emitter, referrerClient, ReferrerDetailsWrapper(null))
        })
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
            // A subscriber that has already disposed gets no value.
            if (!emitter.isDisposed) {
                emitter.onNext(wrapper)
            }

            // The connection is closed whether or not the emitter was disposed.
            referrerClient.endConnection()

            // This is checked again because handling onNext can dispose the emitter.
            if (!emitter.isDisposed) {
                emitter.onComplete()
            }
        }
    }
}
