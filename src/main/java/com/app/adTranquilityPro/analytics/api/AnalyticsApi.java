/*
 * Retrofit endpoint that posts a batch of analytics events, each a raw Gson JsonObject, in one
 * request body.
 */
package com.app.adTranquilityPro.analytics.api;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Completable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AnalyticsApi {
    @POST("/api/v1/analytics")
    Completable sendAnalyticsEvents(@Body List<JsonObject> list);
}
