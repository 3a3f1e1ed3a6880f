package com.app.adTranquilityPro.billing.api;

import com.app.adTranquilityPro.billing.api.request.CancelAndroidRequest;
import com.app.adTranquilityPro.billing.api.request.CancelStripeRequest;
import com.app.adTranquilityPro.billing.api.request.VerifyPurchaseRequest;

import io.reactivex.rxjava3.core.b;

import kotlin.coroutines.g;

import retrofit2.http.a;
import retrofit2.http.o;
import retrofit2.u0;

/**
 * Retrofit interface for subscription cancellation and purchase verification on the backend.
 */
public interface BillingApi {
    @o("/api/v1/in-app-payments/refund-purchase")
    Object cancelAndroidSub(@a CancelAndroidRequest request, g<? super u0<kotlin.o>> continuation);

    @o("/api/v2/users/cancelStripeSubscriptions")
    Object cancelStripeSub(@a CancelStripeRequest request, g<? super u0<kotlin.o>> continuation);

    /**
     * Verify-purchase endpoint as a suspend call; verifyPurchaseRx posts to the same path.
     */
    @o("/api/v1/in-app-payments/verify-purchases")
    Object verifyPurchase(@a VerifyPurchaseRequest request, g<? super u0<kotlin.o>> continuation);

    /**
     * RxJava Completable form of verifyPurchase for Rx chains.
     */
    @o("/api/v1/in-app-payments/verify-purchases")
    b verifyPurchaseRx(@a VerifyPurchaseRequest request);
}
