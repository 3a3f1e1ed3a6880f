/*
 * Models an email-verification reply whose status string decides validity, with subscriptions that
 * may be absent.
 */
package com.app.adTranquilityPro.subscriptions.api.response

import androidx.annotation.StringDef

data class VerifyEmailSubscriptionResponse(
    @Status
    val status: String,
    val message: String,
    val subscriptions: SubscriptionsInfoResponse?,
) {
    companion object {
        const val STATUS_FAILED = "failed"
        const val STATUS_SUCCESS = "success"
    }

    /**
     * Only an exact "failed" gives true; StringDef is a lint check, so unknown parsed strings read
     * as valid.
     */
    val hasInvalidSubscription: Boolean
        get() = status == STATUS_FAILED

    @StringDef(STATUS_FAILED, STATUS_SUCCESS)
    annotation class Status
}
