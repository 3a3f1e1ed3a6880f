package com.app.adTranquilityPro.settingsmain.ui.vpnsettings

/** Why the app asks the user to confirm a system permission. */
enum class RationalizationRequest(val requestCode: Int) {
    /** The system's VPN configuration consent (VpnService.prepare). */
    VPN_CONFIGURATION(VpnSettingsFragment.RESULT_FORCE_HOSTS)
}
