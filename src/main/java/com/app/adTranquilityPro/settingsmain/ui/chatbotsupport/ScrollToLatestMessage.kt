/*
 * Scrolls the activity's chat list to the adapter's last item.
 */
package com.app.adTranquilityPro.settingsmain.ui.chatbotsupport

fun scrollToLatestMessage(activity: ChatbotSupportActivity) {
    activity.binding.messagesRecyclerView.scrollToPosition(activity.adapter.itemCount - 1)
}
