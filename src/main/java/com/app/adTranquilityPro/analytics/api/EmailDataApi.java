/*
 * Retrofit endpoints that post review, Stripe plan update and support email requests. Each method
 * is a Kotlin suspend function as seen from Java: the trailing Continuation receives the result,
 * and the Object return carries either the value or the suspension marker.
 */
package com.app.adTranquilityPro.analytics.api;

import com.app.adTranquilityPro.analytics.api.request.EmailDataRequest;
import com.app.adTranquilityPro.analytics.api.request.EmailSupportRequest;
import com.app.adTranquilityPro.analytics.api.request.EmailUpdateStripePlanRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface EmailDataApi {
    /**
     * Returning Response<Unit> means a non-2xx status does not throw, so callers must check
     * isSuccessful themselves.
     */
    @POST("/api/v2/users/sendReviewEmail")
    Object sendEmailData(@Body EmailDataRequest emailDataRequest, Continuation<? super Response<Unit>> continuation);

    @POST("/api/v2/users/send-stripe-subscription-update-email")
    Object sendStripePlanUpdateRequest(@Body EmailUpdateStripePlanRequest emailUpdateStripePlanRequest, Continuation<? super Response<Unit>> continuation);

    @POST("/api/v2/users/sendSupportEmail")
    Object sendSupport(@Body EmailSupportRequest emailSupportRequest, Continuation<? super Response<Unit>> continuation);
}
