/*
 * Pairs a frequency unit with an amount; either may be absent.
 */
package com.app.adTranquilityPro.subscriptions.api.response

data class PlanFrequency(
    val unit: String?,
    val amount: Long?
)
