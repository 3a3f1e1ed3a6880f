/*
 * Sets the chat toolbar title to the support string: variant 0 sets it directly, and any other
 * variant posts a variant 0 action to the UI thread.
 */
package com.app.adTranquilityPro.chatbot.ui

import com.app.AdTranquilityPro.R

internal class SetSupportToolbarTitleAction(
    private val activity: InstChatBotActivity,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                activity.binding.toolbar.title =
                    activity.getString(R.string.inst_support)
            }
            else -> activity.runOnUiThread { SetSupportToolbarTitleAction(activity, 0)() }
        }
    }
}
