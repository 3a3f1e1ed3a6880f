/*
 * Sends a support email request through the activity's instructions object and suspends until the
 * send call returns.
 */
package com.app.adTranquilityPro.settingsmain.ui.chatbotsupport

import com.app.adTranquilityPro.analytics.api.request.EmailSupportRequest

class EmailSupportSender(
    private val activity: ChatbotSupportActivity,
    private val request: EmailSupportRequest
) {
    suspend fun run() {
        val instructions = activity.instructionsLazy.value
        instructions.sendSupportEmailOnIo(request)
    }
}
