package com.app.adTranquilityPro.analytics.api;

import com.app.adTranquilityPro.analytics.api.response.WorldTimeResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The absolute URL overrides the Retrofit base URL, so this call goes to the world time service
 * the caller names (a setting: system property "world.time.url").
 */
public interface WorldTimeApi {
    @GET
    Object getWorldTime(@Url String url, Continuation<? super Response<WorldTimeResponse>> continuation);
}
