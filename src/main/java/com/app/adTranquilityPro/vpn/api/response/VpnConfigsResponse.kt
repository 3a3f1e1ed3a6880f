/*
 * Holds a config-list reply: a status limited to the two constants below, a message and the
 * returned configs.
 */
package com.app.adTranquilityPro.vpn.api.response

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

data class VpnConfigsResponse(
    @Status val status: String,
    val message: String,
    val configs: List<VpnConfigResponse>,
) {
    /**
     * Runtime retention keeps this annotation readable through reflection.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @StringDef(STATUS_FAILED, STATUS_SUCCESS)
    annotation class Status

    companion object {
        const val STATUS_FAILED = "failed"
        const val STATUS_SUCCESS = "success"
    }
}
