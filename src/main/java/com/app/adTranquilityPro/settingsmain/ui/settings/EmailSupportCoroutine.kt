/*
 * Forwards a prepared support-email request to the helper reached through the fragment, and
 * suspends until sendSupportEmailOnIo returns.
 */
package com.app.adTranquilityPro.settingsmain.ui.settings

import com.app.adTranquilityPro.analytics.api.request.EmailSupportRequest

class EmailSupportCoroutine(
    private val fragment: CommonSettingsFragment,
    private val request: EmailSupportRequest
) {
    suspend fun execute() {
        fragment.helper.value.sendSupportEmailOnIo(request)
    }
}
