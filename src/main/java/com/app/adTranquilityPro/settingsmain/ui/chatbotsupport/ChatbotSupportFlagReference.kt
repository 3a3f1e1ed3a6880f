package com.app.adTranquilityPro.settingsmain.ui.chatbotsupport

/**
 * A callback that asks the activity to show the billing dialog, passing false.
 */
class ChatbotSupportFlagReference(private val activity: ChatbotSupportActivity) : () -> Unit {
    override fun invoke() {
        activity.showBillingDialog(false)
    }
}
