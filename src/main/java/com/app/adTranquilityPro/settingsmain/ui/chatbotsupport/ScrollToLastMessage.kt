/*
 * Scrolls the chat list to the adapter's last item, using the binding passed in rather than the
 * activity's own.
 */
package com.app.adTranquilityPro.settingsmain.ui.chatbotsupport

import com.app.adTranquilityPro.databinding.ActivitySettingsChatbotBinding

fun scrollToLastMessage(binding: ActivitySettingsChatbotBinding, activity: ChatbotSupportActivity) {
    binding.messagesRecyclerView.scrollToPosition(activity.adapter.itemCount - 1)
}
