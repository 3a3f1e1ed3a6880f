/*
 * Waits 100 ms, then scrolls the chat to its latest message on the main thread.
 */
package com.app.adTranquilityPro.settingsmain.ui.chatbotsupport

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ChatbotSupportDelayedInit(private val activity: ChatbotSupportActivity) {
    suspend fun run() {
        delay(100)
        withContext(Dispatchers.Main) { scrollToLatestMessage(activity) }
    }
}
