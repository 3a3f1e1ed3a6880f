/*
 * Chooses and posts the chatbot's reply to one user message. The lowercased message is checked
 * against groups of trigger strings from resources, and the first group with a trigger found in it
 * picks the reply, some with a help-article link appended. The reply is added to the activity's
 * list and adapter and scrolled into view, and two exact reply texts open the browser. It changes
 * views, so it must run on the main thread, as DelayedReplyLambda arranges.
 */
package com.app.adTranquilityPro.chatbot.ui

import android.content.Intent
import android.net.Uri
import com.app.AdTranquilityPro.R
import com.app.adTranquilityPro.chatbot.domain.model.ChatMessage
import java.sql.Date
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Locale

class BotReplyLambda(
    private val message: String,
    private val activity: InstChatBotActivity,
    private val greeting: String,
) {

    operator fun invoke() {
        val input = message.lowercase(Locale.getDefault())

        // Branches are tried top to bottom and the first match wins, so text holding both a
        // contact trigger and a greeting trigger gets the contact reply; matching is by substring,
        // so a trigger inside a longer word counts too.
        val replyMessage = when {
            input.contains(
                activity.getLowercaseResource(R.string.chatbot_trigger_contact)
            ) || input.contains(
                activity.getLowercaseResource(R.string.chatbot_trigger_support)
            ) || input.contains(
                activity.getLowercaseResource(R.string.chatbot_trigger_write)
            ) || input.contains(
                activity.getLowercaseResource(R.string.chatbot_trigger_email)
            ) -> activity.getString(R.string.chatbot_message_click_contact)

            input.contains(
                activity.getLowercaseResource(R.string.chatbot_trigger_working)
            ) || input.contains(
                activity.getLowercaseResource(R.string.chatbot_trigger_is_on)
            ) || input.contains(
                activity.getLowercaseResource(R.string.chatbot_trigger_is_it_on)
            ) -> activity.getString(R.string.chatbot_message_how_to_know) + " https://support.example/hc/en-us/articles/360014282140-What-is-the-App"

            input.contains(
                activity.getLowercaseResource(R.string.chatbot_trigger_adt)
            ) || input.contains(
                activity.getLowercaseResource(R.string.chatbot_trigger_is_ad)
            ) || input.contains(
                activity.getLowercaseResource(R.string.chatbot_trigger_is_it)
            ) || input.contains(
                activity.getLowercaseResource(R.string.chatbot_trigger_is_this)
            ) -> activity.getString(R.string.chatbot_message_what_is_adt) + " https://support.example/hc/en-us/articles/360014282140-What-is-the-App"

            input.contains(
                activity.getLowercaseResource(R.string.chatbot_trigger_hello)
            ) || input.contains(
                activity.getLowercaseResource(R.string.chatbot_trigger_hi)
            ) || input.contains(
                activity.getLowercaseResource(R.string.chatbot_trigger_hey)
            ) -> activity.getString(R.string.chatbot_message_hello_there)

            input.contains(
                activity.getLowercaseResource(R.string.chatbot_trigger_activate)
            ) || input.contains(
                activity.getLowercaseResource(R.string.chatbot_trigger_activating)
            ) || input.contains(
                activity.getLowercaseResource(R.string.chatbot_trigger_install)
            ) || input.contains(
                activity.getLowercaseResource(R.string.chatbot_trigger_installing)
            ) -> activity.getString(R.string.chatbot_message_install_activate) + " https://support.example/hc/en-us/articles/360014349919-Install-and-Activate-the-Mobile-App"

            input.contains(
                activity.getLowercaseResource(R.string.chatbot_trigger_how_are_you)
            ) -> activity.getString(R.string.chatbot_message_pretty_good)

            input.contains(
                activity.getLowercaseResource(R.string.chatbot_trigger_thank_you)
            ) || input.contains(
                activity.getLowercaseResource(R.string.chatbot_trigger_thanks)
            ) -> activity.getString(R.string.chatbot_message_no_problem)

            // These tokens are fixed literals, not resources, and both are needed: "what time is
            // it?" matches, but "what time is it" does not.
            input.contains("time") && input.contains("?") -> {
                val timestamp = Timestamp(System.currentTimeMillis())
                // With no locale given, the default one is used; the result is day/month/year
                // followed by 24-hour time.
                val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm")

                sdf.format(Date(timestamp.time)).toString()
            }

            else -> activity.getLowercaseResource(R.string.chatbot_message_what_was_that)
        }.apply {
            // Add the chat to the list
            activity.messages.add(ChatMessage(this, "RECEIVE_ID", greeting))
            // Here this is the reply text, stored as a received message whose third field is
            // greeting, the send time the activity passed in.
            activity.adapter.insertMessage(ChatMessage(this, "RECEIVE_ID", greeting))
            // Runs after the insert, so itemCount - 1 is the new reply's index.
            activity.binding.messagesRecyclerView.scrollToPosition(activity.adapter.itemCount - 1)

            // Google Search
            when (this) {
                "Opening Google..." -> Intent(Intent.ACTION_VIEW).apply {
                    // Only a reply exactly equal to this text opens the browser.
                    data = Uri.parse("https://www.google.com/")
                    activity.startActivity(this)
                }

                "Searching..." -> Intent(Intent.ACTION_VIEW).apply {
                    // The query uses the original message, trimmed but not lowercased.
                    data = Uri.parse("https://www.google.com/search?&q=${message.trim()}")
                    activity.startActivity(this)
                }
            }
        }
    }
}

/**
 * Triggers use Locale.ROOT, while the input is lowercased with the default locale.
 */
private fun InstChatBotActivity.getLowercaseResource(resId: Int): String =
    getString(resId).lowercase(Locale.ROOT)
