package com.app.adTranquilityPro.vpn.api.response

/**
 * Returned Vpn servers from list request
 */
data class VpnServerResponse(
    val serverId: String,
    val type: String,
    val countryCode: String,
)
