package com.app.adTranquilityPro.vpn.domain.model

/**
 * This class represents VPN configuration information for a single server.
 *
 * *@property [config] Configuration string.
 * */
data class VpnConfigInfo(
    val config: String,
    val countryCode: String,
    val serverId: String,
)
