/*
 * Retrofit endpoint that POSTs the request body to set-fcm-token as a Kotlin suspend call; the
 * Unit body leaves only the HTTP status to check.
 */
package com.app.adTranquilityPro.pushmessages.api;

import com.app.adTranquilityPro.pushmessages.api.request.PushTokenRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PushTokenApi {
    @POST("/api/v1/users/set-fcm-token")
    Object sendToken(@Body PushTokenRequest request, Continuation<? super Response<Unit>> continuation);
}
