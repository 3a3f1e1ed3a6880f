package com.app.adTranquilityPro.subscriptions.api

import com.app.adTranquilityPro.subscriptions.api.response.SubscriptionPlansResponse
import com.app.adTranquilityPro.subscriptions.api.response.VerifyEmailSubscriptionResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit interface for the backend's subscription state; every call needs the bearer token the
 * auth interceptor adds.
 */
interface SubscriptionApi {
    /** The Google Play (in-app) subscriptions of the signed-in user. */
    @GET("/api/v1/in-app-payments/active-subscription")
    suspend fun activeSubscriptionPlan(): Response<SubscriptionPlansResponse>

    /** The Stripe subscriptions of the signed-in user's e-mail. */
    @GET("/api/v2/users/active-stripe-subscription")
    suspend fun activeStripeSubscriptionPlan(): Response<SubscriptionPlansResponse>

    /** The spam-shield ("SS") and privacy-shield ("PS") status of an e-mail. */
    @GET("/api/v1/users/has-active-subscription")
    suspend fun hasActiveSubscription(@Query("email") email: String): Response<VerifyEmailSubscriptionResponse>
}
