/*
 * Identifies a plan by source and id, with optional base plan and frequency.
 */
package com.app.adTranquilityPro.subscriptions.api.response

data class PlanInfoData(
    val source: String,
    val planId: String,
    val basePlanId: String?,
    val planFrequency: PlanFrequency?
)
