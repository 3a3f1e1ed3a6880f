/*
 * Gson maps the JSON keys "SS" and "PS" onto the spam and privacy security entries.
 */
package com.app.adTranquilityPro.subscriptions.api.response

import com.google.gson.annotations.SerializedName

data class SubscriptionsInfoResponse(
    @SerializedName("SS")
    val spamSecurity: SubscriptionInfoResponse,
    @SerializedName("PS")
    val privacySecurity: SubscriptionInfoResponse,
)
