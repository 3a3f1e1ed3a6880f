/*
 * Suspends for one second, then adds a received chat message on the main dispatcher, where view
 * and adapter updates run.
 */
package com.app.adTranquilityPro.chatbot.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class DelayedAddReceivedMessageTask(
    private val activity: InstChatBotActivity,
    private val text: String,
) {
    suspend fun invoke() {
        delay(1000)
        withContext(Dispatchers.Main) {
            AddReceivedMessageTask(activity, text).invoke()
        }
    }
}
