/*
 * Carries a cancellation reason with the subscription, purchase token and email.
 */
package com.app.adTranquilityPro.billing.api.request

data class CancelAndroidRequest(
    val reason: String,
    val subscriptionId: String,
    val purchaseToken: String,
    val email: String
)
