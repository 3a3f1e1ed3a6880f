/*
 * Three overloads pick the sender type by the screen passed in; each starts a coroutine in that
 * screen's lifecycleScope and returns its Job, so the send is cancelled when the screen is
 * destroyed.
 */
package com.app.adTranquilityPro.app.ui.main

import androidx.lifecycle.lifecycleScope
import com.app.adTranquilityPro.analytics.api.request.EmailSupportRequest
import com.app.adTranquilityPro.chatbot.ui.InstChatBotActivity
import com.app.adTranquilityPro.chatbot.ui.SendEmailSupportRequestTask
import com.app.adTranquilityPro.settingsmain.ui.chatbotsupport.ChatbotSupportActivity
import com.app.adTranquilityPro.settingsmain.ui.chatbotsupport.EmailSupportSender
import com.app.adTranquilityPro.settingsmain.ui.settings.CommonSettingsFragment
import com.app.adTranquilityPro.settingsmain.ui.settings.EmailSupportCoroutine
import kotlinx.coroutines.launch

// The support e-mail of the three support dialogs (MainDialogListener 1 to 3), each sent from a
// coroutine in its screen's lifecycle scope.

fun launchSupportEmail(activity: InstChatBotActivity, request: EmailSupportRequest) =
    activity.lifecycleScope.launch { SendEmailSupportRequestTask(activity, request).invoke() }

/**
 * lifecycleScope dispatches on the main thread, so the sender starts there unless it switches
 * dispatcher itself.
 */
fun launchSupportEmail(activity: ChatbotSupportActivity, request: EmailSupportRequest) =
    activity.lifecycleScope.launch { EmailSupportSender(activity, request).run() }

/**
 * A fragment's lifecycleScope follows the fragment, not its view, so the send survives view
 * recreation.
 */
fun launchSupportEmail(fragment: CommonSettingsFragment, request: EmailSupportRequest) =
    fragment.lifecycleScope.launch { EmailSupportCoroutine(fragment, request).execute() }
