/*
 * Suspends 100 ms, then on the main dispatcher scrolls the activity's message list to the
 * adapter's last position.
 */
package com.app.adTranquilityPro.chatbot.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class DelayedScrollToLastItemFromBindingTask(
    private val activity: InstChatBotActivity,
) {
    suspend fun invoke() {
        delay(100)
        withContext(Dispatchers.Main) {
            ScrollToLastItemFromBindingTask(activity).invoke()
        }
    }
}
