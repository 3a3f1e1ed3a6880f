/*
 * Retrofit declarations of the backend's in-app payment calls: cancelling a Play or Stripe
 * subscription and verifying purchases. The suspend-style methods take a Continuation and return a
 * Response with an empty body, so callers check the status themselves.
 */
package com.app.adTranquilityPro.billing.api;

import com.app.adTranquilityPro.billing.api.request.CancelAndroidRequest;
import com.app.adTranquilityPro.billing.api.request.CancelStripeRequest;
import com.app.adTranquilityPro.billing.api.request.VerifyPurchaseRequest;

import io.reactivex.rxjava3.core.Completable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BillingApi {
    @POST("/api/v1/in-app-payments/refund-purchase")
    Object cancelAndroidSub(@Body CancelAndroidRequest request, Continuation<? super Response<Unit>> continuation);

    @POST("/api/v2/users/cancelStripeSubscriptions")
    Object cancelStripeSub(@Body CancelStripeRequest request, Continuation<? super Response<Unit>> continuation);

    /**
     * Coroutine form of purchase verification; verifyPurchaseRx below posts the same body to the
     * same path.
     */
    @POST("/api/v1/in-app-payments/verify-purchases")
    Object verifyPurchase(@Body VerifyPurchaseRequest request, Continuation<? super Response<Unit>> continuation);

    /**
     * RxJava form used by the billing client, where a Completable carries the outcome.
     */
    @POST("/api/v1/in-app-payments/verify-purchases")
    Completable verifyPurchaseRx(@Body VerifyPurchaseRequest request);
}
