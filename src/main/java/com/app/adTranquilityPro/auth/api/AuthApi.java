/*
 * Retrofit endpoint that fetches a token for a device and installation id; the Continuation
 * parameter makes it a Kotlin suspend call returning the raw Response.
 */
package com.app.adTranquilityPro.auth.api;

import com.app.adTranquilityPro.auth.api.response.TokenResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AuthApi {
    @GET("/api/v1/users/token")
    Object getToken(
            @Query("deviceId") String deviceId,
            @Query("installationId") String installationId,
            Continuation<? super Response<TokenResponse>> continuation
    );
}
