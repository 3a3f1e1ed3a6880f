/*
 * Same scroll as the activity-binding variant, but through the passed binding's list while still
 * sizing by the activity's adapter.
 */
package com.app.adTranquilityPro.chatbot.ui

import com.app.adTranquilityPro.databinding.ActivityChatbotBinding

internal class ScrollToLastItemTask(
    private val binding: ActivityChatbotBinding,
    private val activity: InstChatBotActivity,
) {
    fun invoke() {
        binding.messagesRecyclerView.scrollToPosition(
            activity.adapter.itemCount - 1,
        )
    }
}
