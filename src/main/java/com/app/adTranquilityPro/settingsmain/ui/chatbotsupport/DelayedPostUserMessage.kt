/*
 * Waits one second, then adds the user's message to the chat on the main thread, where view
 * updates must run.
 */
package com.app.adTranquilityPro.settingsmain.ui.chatbotsupport

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun delayedPostUserMessage(activity: ChatbotSupportActivity, message: String) {
    delay(1000)
    withContext(Dispatchers.Main) {
        // Post user message
        postUserMessage(activity, message)
    }
}
