/*
 * Two cancellation calls, one taking an Android request and one a Stripe request. Java callers
 * must pass a Continuation and handle a possible suspension marker as the return value, with
 * success or failure carried as Result<Unit>.
 */
package com.app.adTranquilityPro.billing.repository;

import com.app.adTranquilityPro.billing.api.request.CancelAndroidRequest;
import com.app.adTranquilityPro.billing.api.request.CancelStripeRequest;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Cancels subscriptions at the backend (suspend functions, as Kotlin sees them).
 */
public interface PurchaseRepository {
    Object cancelAndroid(CancelAndroidRequest request, Continuation<? super Result<Unit>> continuation);

    Object cancelStripe(CancelStripeRequest request, Continuation<? super Result<Unit>> continuation);
}
