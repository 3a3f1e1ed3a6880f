/*
 * Collects the view model's plan states and hands each one to a new ChatbotPlanStateCollector.
 */
package com.app.adTranquilityPro.settingsmain.ui.chatbotsupport

import com.app.adTranquilityPro.databinding.ActivitySettingsChatbotBinding
import kotlinx.coroutines.flow.collectLatest

class ChatbotStateObserver(
    private val binding: ActivitySettingsChatbotBinding,
    private val activity: ChatbotSupportActivity
) {
    suspend fun run() {
        // collectLatest cancels handling of an older state when a newer one arrives, and run
        // suspends until its coroutine is cancelled.
        activity.settingsViewModel.planState.collectLatest { state ->
            val handler = ChatbotPlanStateCollector(binding, activity)
            handler.handle(state)
        }
    }
}
