/*
 * Carries a cancellation reason and subscription id, both non-null strings.
 */
package com.app.adTranquilityPro.billing.api.request

data class CancelStripeRequest(
    val reason: String,
    val subId: String,
)
