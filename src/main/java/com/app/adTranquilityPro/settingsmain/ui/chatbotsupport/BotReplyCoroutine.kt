/*
 * Turns a user's chat text into a bot reply, adds it to the activity's message list and adapter,
 * scrolls to it and, for two fixed reply texts, opens a browser. Matching is a case-insensitive
 * substring search against localized trigger strings, and the first matching group decides the
 * reply.
 */
package com.app.adTranquilityPro.settingsmain.ui.chatbotsupport

import android.content.Intent
import android.net.Uri
import com.app.AdTranquilityPro.R
import com.app.adTranquilityPro.chatbot.domain.model.ChatMessage
import java.sql.Date
import java.sql.Timestamp
import java.text.SimpleDateFormat

// Picks a canned reply from the first group of trigger words found in the message
fun botReplyCoroutine(message: String, activity: ChatbotSupportActivity, chatId: String) {
    // Branches are tried top to bottom, so a message holding triggers from two groups gets the
    // earlier group's reply. A trigger found inside a longer word also matches, since only
    // contains is used.
    val reply = when {
        // Both sides are lowercased before comparison, so capitalisation in either the message or
        // the string resources does not affect matching.
        message.lowercase().contains(activity.getString(R.string.chatbot_trigger_issue).lowercase()) ||
                message.lowercase().contains(activity.getString(R.string.chatbot_trigger_report).lowercase()) ||
                message.lowercase().contains(activity.getString(R.string.chatbot_trigger_problem).lowercase()) -> {
            activity.getString(R.string.chatbot_message_click_report)
        }
        message.lowercase().contains(activity.getString(R.string.chatbot_trigger_refund).lowercase()) ||
                message.lowercase().contains(activity.getString(R.string.chatbot_trigger_money_back).lowercase()) ||
                message.lowercase().contains(activity.getString(R.string.chatbot_trigger_cancel).lowercase()) -> {
            activity.getString(R.string.chatbot_message_click_refund)
        }
        message.lowercase().contains(activity.getString(R.string.chatbot_trigger_upgrade).lowercase()) ||
                message.lowercase().contains(activity.getString(R.string.chatbot_trigger_downgrade).lowercase()) ||
                message.lowercase().contains(activity.getString(R.string.chatbot_trigger_plan).lowercase()) -> {
            activity.getString(R.string.chatbot_message_to_do)
        }
        message.lowercase().contains(activity.getString(R.string.chatbot_trigger_billing).lowercase()) ||
                message.lowercase().contains(activity.getString(R.string.chatbot_trigger_bill).lowercase()) ||
                message.lowercase().contains(activity.getString(R.string.chatbot_trigger_price).lowercase()) -> {
            activity.getString(R.string.chatbot_message_loading_billing)
        }
        message.lowercase().contains(activity.getString(R.string.chatbot_trigger_working).lowercase()) ||
                message.lowercase().contains(activity.getString(R.string.chatbot_trigger_is_on).lowercase()) ||
                message.lowercase().contains(activity.getString(R.string.chatbot_trigger_is_it_on).lowercase()) -> {
            // This reply is the resource text followed by a space and a fixed help link.
            activity.getString(R.string.chatbot_message_how_to_know) + " " + "https://support.example/hc/en-us/articles/about-the-app"
        }
        message.lowercase().contains(activity.getString(R.string.chatbot_trigger_hello).lowercase()) ||
                message.lowercase().contains(activity.getString(R.string.chatbot_trigger_hi).lowercase()) ||
                message.lowercase().contains(activity.getString(R.string.chatbot_trigger_hey).lowercase()) -> {
            activity.getString(R.string.chatbot_message_hello_there)
        }
        message.lowercase().contains(activity.getString(R.string.chatbot_trigger_how_are_you).lowercase()) -> {
            activity.getString(R.string.chatbot_message_pretty_good)
        }
        message.lowercase().contains(activity.getString(R.string.chatbot_trigger_thank_you).lowercase()) ||
                message.lowercase().contains(activity.getString(R.string.chatbot_trigger_thanks).lowercase()) -> {
            activity.getString(R.string.chatbot_message_no_problem)
        }
        // Needs both the word time and a question mark anywhere in the text. When both appear, the
        // reply is the current local time instead of a canned string.
        message.lowercase().contains("time") && message.lowercase().contains("?") -> {
            val currentTime = Timestamp(System.currentTimeMillis())
            // The pattern gives day/month/year, then hours and minutes on a 24-hour clock, using
            // the device's default locale and time zone.
            val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm")
            sdf.format(Date(currentTime.time)).toString()
        }
        else -> activity.getString(R.string.chatbot_message_what_was_that).lowercase()
    }

    // Bot replies are tagged with the fixed sender id string RECEIVE_ID and the chat id passed in.
    val botMessage = ChatMessage(reply, "RECEIVE_ID", chatId)

    activity.messages.add(botMessage)
    // The adapter receives its own ChatMessage with the same fields, so the activity list and the
    // adapter hold separate objects.
    activity.adapter.addMessage(ChatMessage(reply, "RECEIVE_ID", chatId))
    // After the add, the adapter's last index is the new reply, so this brings it into view.
    activity.binding.messagesRecyclerView.scrollToPosition(activity.adapter.messages.size - 1)

    // Only exact equality with these texts opens a browser. The first opens the home page; the
    // second searches for the trimmed user message.
    if (reply == "Opening Google...") {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://www.google.com/")
        activity.startActivity(intent)
    } else if (reply == "Searching...") {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://www.google.com/search?&q=" + message.trim())
        activity.startActivity(intent)
    }
}
