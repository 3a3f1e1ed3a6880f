/*
 * Holds a subscription's in-app flag, status and due date, all nullable.
 */
package com.app.adTranquilityPro.subscriptions.api.response

data class SubscriptionInfoResponse(
    val inApp: Boolean?,
    val status: String?,
    val dueDate: String?
)
