package com.app.adTranquilityPro.analytics.api;

import com.app.adTranquilityPro.analytics.api.response.WorldTimeResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;

/**
 * The absolute URL overrides the Retrofit base URL, so this call always goes to the public world
 * time service.
 */
public interface WorldTimeApi {
    @GET("https://worldtimeapi.org/api/timezone/utc")
    Object getWorldTime(Continuation<? super Response<WorldTimeResponse>> continuation);
}
