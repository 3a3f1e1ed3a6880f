/*
 * Holds a single value, which stopVpnOrShowNotify only writes to the log.
 */
package com.app.adTranquilityPro.settingsmain.ui.settings

/** Which settings control asked SettingsViewModel.stopVpnOrShowNotify to act. */
enum class SettingsCommand {
    VPN_SWITCH
}
