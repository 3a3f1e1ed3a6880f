package com.app.adTranquilityPro.vpn.domain

/**
 * One VPN session's traffic as the analytics report it: bytes received and sent, and the
 * connected time the engine reported.
 */
data class VpnTrafficStats(
    val inBytes: Long,
    val outBytes: Long,
    val connectionTime: Long,
)
