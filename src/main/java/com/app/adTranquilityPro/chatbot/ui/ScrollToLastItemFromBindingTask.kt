/*
 * Scrolls the activity's message list to the last adapter position, which is -1 when empty.
 */
package com.app.adTranquilityPro.chatbot.ui

internal class ScrollToLastItemFromBindingTask(
    private val activity: InstChatBotActivity,
) {
    fun invoke() {
        activity.binding.messagesRecyclerView.scrollToPosition(
            activity.adapter.itemCount - 1,
        )
    }
}
