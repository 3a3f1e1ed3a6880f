/*
 * Records a received chat message in both the activity's list and its adapter, then scrolls to the
 * newest item.
 */
package com.app.adTranquilityPro.chatbot.ui

import com.app.adTranquilityPro.chatbot.domain.model.ChatMessage

internal class AddReceivedMessageTask(
    private val activity: InstChatBotActivity,
    private val text: String,
) {
    fun invoke() {
        val messageId = androidx.work.impl.model.f.n0()
        activity.messages.add(ChatMessage(text, "RECEIVE_ID", messageId))
        // Both entries share one id, so list and adapter stay aligned.
        activity.adapter.insertMessage(ChatMessage(text, "RECEIVE_ID", messageId))
        activity.binding.messagesRecyclerView.scrollToPosition(
            activity.adapter.itemCount - 1,
        )
    }
}
