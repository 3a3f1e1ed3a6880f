/*
 * Pairs a VPN config with a timestamp; toString prints it under the ConfigData label.
 */
package com.app.adTranquilityPro.vpn.db

import com.app.adTranquilityPro.vpn.domain.model.VpnConfigInfo

data class ConfigCacheEntry(
    val timeStamp: Long,
    val configInfo: VpnConfigInfo,
) {
    override fun toString(): String = "ConfigData(timeStamp=$timeStamp, configInfo=$configInfo)"
}
