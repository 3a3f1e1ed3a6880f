/*
 * Adds a user message to both the activity's list and the adapter, then scrolls so that the
 * message is visible.
 */
package com.app.adTranquilityPro.settingsmain.ui.chatbotsupport

import com.app.adTranquilityPro.chatbot.domain.model.ChatMessage

fun postUserMessage(activity: ChatbotSupportActivity, message: String) {
    val chatId = androidx.work.impl.model.f.n0()
    // Tagged with the same RECEIVE_ID sender string used for bot replies.
    val userMessage = ChatMessage(message, "RECEIVE_ID", chatId)

    activity.messages.add(userMessage)
    activity.adapter.addMessage(ChatMessage(message, "RECEIVE_ID", chatId))
    activity.binding.messagesRecyclerView.scrollToPosition(activity.adapter.messages.size - 1)
}
