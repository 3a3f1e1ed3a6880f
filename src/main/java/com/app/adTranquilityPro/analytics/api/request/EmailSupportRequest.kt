package com.app.adTranquilityPro.analytics.api.request

/**
 * Body of POST /api/v2/users/sendSupportEmail: a message to support from the client (clientId),
 * with the device and app version it came from.
 */
data class EmailSupportRequest(
    val clientId: String,
    val guid: String,
    val version: String,
    val deviceName: String,
    val deviceVersion: String,
    val message: String,
    val device: String,
)
