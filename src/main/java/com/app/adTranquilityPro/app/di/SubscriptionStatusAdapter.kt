/*
 * Lets Gson read the status in two steps: the JSON becomes a SubscriptionInfoResponse first, and
 * SubscriptionStatus.fromInfo then converts it.
 */
package com.app.adTranquilityPro.app.di

import com.app.adTranquilityPro.subscriptions.api.response.SubscriptionInfoResponse
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionStatus
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/** Reads a subscription status object ({inApp, status, dueDate}) from the backend's JSON. */
class SubscriptionStatusAdapter : JsonDeserializer<SubscriptionStatus> {
    /**
     * context.deserialize applies the caller's Gson setup for the response type, so registering
     * this adapter for SubscriptionInfoResponse itself would recurse.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SubscriptionStatus =
        SubscriptionStatus.fromInfo(context.deserialize<SubscriptionInfoResponse>(json, SubscriptionInfoResponse::class.java))
}
