package com.app.adTranquilityPro.analytics.api.request

/**
 * Body of POST /api/v2/users/sendReviewEmail: the user's feedback and rating with the device and
 * app version it came from.
 */
data class EmailDataRequest(
    val email: String,
    val guid: String,
    val version: String,
    val deviceName: String,
    val deviceVersion: String,
    val message: String,
    val rating: Float,
    val device: String,
)
