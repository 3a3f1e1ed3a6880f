/*
 * Behaves exactly like DelayedPlansRedirect: it waits one second, updates the chat state, and then
 * starts PlansActivity.
 */
package com.app.adTranquilityPro.settingsmain.ui.chatbotsupport

import android.content.Intent
import com.app.adTranquilityPro.subscriptions.ui.plans.PlansActivity
import kotlinx.coroutines.delay

class DelayedPlansRedirectAlt(private val activity: ChatbotSupportActivity) {
    suspend fun run() {
        delay(1000)

        // The companion object is put in scope so that updateChatState can be called on the
        // activity.
        with(ChatbotSupportActivity) { activity.updateChatState() }

        // Open the plans screen.
        val planIntent = Intent(activity, PlansActivity::class.java)
        activity.startActivity(planIntent)
    }
}
