/*
 * Waits one second, then builds and shows the bot reply on the main thread, since the reply
 * updates views and may start activities.
 */
package com.app.adTranquilityPro.settingsmain.ui.chatbotsupport

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun delayedBotReply(message: String, activity: ChatbotSupportActivity, chatId: String) {
    delay(1000)
    withContext(Dispatchers.Main) {
        // Bot reply
        botReplyCoroutine(message, activity, chatId)
    }
}
