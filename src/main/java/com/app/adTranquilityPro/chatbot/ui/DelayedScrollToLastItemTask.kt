/*
 * Suspends 100 ms, then on the main dispatcher scrolls the passed binding's message list to the
 * activity adapter's last position.
 */
package com.app.adTranquilityPro.chatbot.ui

import com.app.adTranquilityPro.databinding.ActivityChatbotBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class DelayedScrollToLastItemTask(
    private val binding: ActivityChatbotBinding,
    private val activity: InstChatBotActivity,
) {
    suspend fun invoke() {
        // The delay runs before the switch to the main thread.
        delay(100)
        withContext(Dispatchers.Main) {
            ScrollToLastItemTask(binding, activity).invoke()
        }
    }
}
