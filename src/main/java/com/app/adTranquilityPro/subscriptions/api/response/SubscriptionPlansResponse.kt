/*
 * Wraps a list of subscription entries with a status string, which is checked against the two
 * status constants.
 */
package com.app.adTranquilityPro.subscriptions.api.response

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

data class SubscriptionPlansResponse(
    @Status
    val status: String,
    val subscriptions: List<SubscriptionPlanInfoInfoResponse>
) {
    companion object {
        const val STATUS_FAILED = "failed"
        const val STATUS_SUCCESS = "success"
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class Status

    /**
     * Only the exact string "failed" counts; "success" or any other value gives false.
     */
    val hasInvalidSubscription: Boolean
        get() = status == STATUS_FAILED
}
