/*
 * After a 100 ms pause, switches to the main thread and scrolls the chat list to the adapter's
 * last item.
 */
package com.app.adTranquilityPro.settingsmain.ui.chatbotsupport

import com.app.adTranquilityPro.databinding.ActivitySettingsChatbotBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun delayedScrollToLastMessage(binding: ActivitySettingsChatbotBinding, activity: ChatbotSupportActivity) {
    // This wait is shorter than the one-second waits used before posting messages.
    delay(100)
    withContext(Dispatchers.Main) {
        scrollToLastMessage(binding, activity)
    }
}
