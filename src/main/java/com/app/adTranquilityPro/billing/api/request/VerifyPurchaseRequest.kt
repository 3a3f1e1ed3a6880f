/*
 * Bundles an email, device and install details, and purchases into one value.
 */
package com.app.adTranquilityPro.billing.api.request

/**
 * Only referrer, referrerClickTime and appInstallTime are nullable; purchases may be empty.
 */
data class VerifyPurchaseRequest(
    val email: String,
    val advertisingId: String,
    val limitAdTracking: String,
    val osVersion: String,
    val appVersion: String,
    val country: String,
    val osVersionRelease: String,
    val buildId: String,
    val locale: String,
    val deviceModel: String,
    val referrer: String?,
    val referrerClickTime: Long?,
    val appInstallTime: Long?,
    val purchases: List<PurchaseObject>
)
