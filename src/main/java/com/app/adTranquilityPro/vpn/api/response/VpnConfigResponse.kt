package com.app.adTranquilityPro.vpn.api.response

/**
 * Returned Vpn configs
 *
 */
data class VpnConfigResponse(
    val serverId: String,
    val type: String,
    val configString: String,
    val countryCode: String,
)
