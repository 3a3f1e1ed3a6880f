/*
 * Holds the chat transcript in memory and binds every message to one shared layout. It chooses the
 * user's bubble or the bot's bubble by the message id. Messages are only ever appended, through
 * insertMessage, which notifies just the new position. On bind, the bot's text is compared with
 * localized strings to decide two things: whether the suggestion links show, and whether the
 * bubble opens support. The link taps are handled by SuggestionClickListener, which gets the
 * adapter itself and a kind.
 */
package com.app.adTranquilityPro.chatbot.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.app.AdTranquilityPro.R
import com.app.adTranquilityPro.chatbot.domain.model.ChatMessage
import com.app.adTranquilityPro.databinding.ItemChatbotMessageBinding

/**
 * The FAQ chat's message list (the minified build's androidx.media3.ui.q). A sent message shows
 * on the user's side; a received one beside the bot icon. The bot's greeting and its "what was
 * that?" answer also show the suggestion links: a tap clears the input (kind 0), or scrolls to the
 * end (any other kind), then sends the link's text as the user's message. The bot's "tap here to
 * contact our support team" answer opens the support e-mail dialog.
 */
class MessagingAdapter(
    @JvmField val onClearInput: () -> Unit,
    @JvmField val onScrollToEnd: () -> Unit,
    @JvmField val onSend: (String) -> Unit,
    private val onContactSupport: () -> Unit,
) : RecyclerView.Adapter<MessageViewHolder>() {

    /**
     * The backing list, kept in display order, so a list index is also the adapter position.
     */
    private val messages = ArrayList<ChatMessage>()

    /** Adds the message at the end of the list. */
    fun insertMessage(message: ChatMessage) {
        messages.add(message)
        // Notifying only the inserted index lets RecyclerView animate that one row instead of
        // rebinding them all.
        notifyItemInserted(messages.size - 1)
    }

    override fun getItemCount(): Int = messages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder =
        MessageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_chatbot_message, parent, false)
        )

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        // The binding is rebuilt from a recycled item view on every bind. Every visibility and
        // listener below is therefore set on both paths, which clears what the previous message
        // left behind.
        val binding = ItemChatbotMessageBinding.bind(holder.itemView)
        val message = messages[position]
        // Only the exact id "SEND_ID" marks the user's own message. Any other id is shown as a bot
        // message.
        val sent = message.id == "SEND_ID"
        binding.tvMessage.isVisible = sent
        binding.tvBotMessage.isVisible = !sent
        binding.tvBotMessageIcom.isVisible = !sent
        // The call row is hidden for every message, whatever its text.
        binding.tvBotCallMessage.isVisible = false
        if (sent) binding.tvMessage.text = message.message else binding.tvBotMessage.text = message.message

        val context = binding.root.context
        // The text must equal the current locale's strings exactly. A bot message stored in
        // another language, or with different wording, shows no suggestion links.
        val showSuggestions = !sent && (message.message == context.getString(R.string.chatbot_message_hello_help)
                || message.message == context.getString(R.string.chatbot_message_what_was_that))
        binding.botMsgMenu.isVisible = showSuggestions
        val contact = !sent && message.message == context.getString(R.string.chatbot_message_click_contact)
        // Non-contact rows get a null listener, so a recycled view never keeps the support action
        // of an earlier message.
        binding.tvBotMessage.setOnClickListener(if (contact) View.OnClickListener { onContactSupport() } else null)
        listOf(binding.applinkDef, binding.applinkInst, binding.applinkSupp, binding.applinkWork, binding.chatCall)
            .forEachIndexed { index, link ->
                link.isVisible = showSuggestions
                // The first link, applinkDef, gets kind 0 and every other link gets kind 1. The
                // listeners are attached even while the links are hidden.
                link.setOnClickListener(SuggestionClickListener(this, if (index == 0) 0 else 1))
            }
    }
}
