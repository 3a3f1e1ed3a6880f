/*
 * Forwards an email support request to the dependency held by the activity and suspends until that
 * send finishes.
 */
package com.app.adTranquilityPro.chatbot.ui

import com.app.adTranquilityPro.analytics.api.request.EmailSupportRequest

internal class SendEmailSupportRequestTask(
    private val activity: InstChatBotActivity,
    private val request: EmailSupportRequest,
) {
    suspend fun invoke() {
        activity.lazyDependency.value.sendSupportEmailOnIo(request)
    }
}
