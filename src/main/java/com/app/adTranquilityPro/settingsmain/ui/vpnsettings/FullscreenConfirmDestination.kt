package com.app.adTranquilityPro.settingsmain.ui.vpnsettings

import java.io.Serializable

/**
 * Argument of the fullscreen-confirm action: the result code the confirmation answers with, the
 * request code of the rationale asked for, and what the VPN set-up must include.
 */
data class FullscreenConfirmDestination(
    val resultCode: Int,
    val requestCode: Int,
    val requireDnsConfiguration: Boolean,
    val includeSplitTunneling: Boolean,
) : Serializable
