/*
 * Hosts the chat screen: a message list, a text field with a send button, and a toolbar. Sending
 * stamps the text with an HH:mm time, appends it to both the messages list and the adapter,
 * scrolls to it, then launches a DelayedReplyLambda on the lifecycle scope. BotReplyLambda later
 * reaches back into binding, messages and adapter to post the reply. The adapter also gets
 * callbacks for clearing the input, scrolling to the end, sending a text and opening the support
 * e-mail dialog.
 */
package com.app.adTranquilityPro.chatbot.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.AdTranquilityPro.R
import com.app.adTranquilityPro.analytics.domain.EmailReportService as BaseViewModelFactory
import com.app.adTranquilityPro.app.ui.main.MainViewModel as ChatBotViewModel
import com.app.adTranquilityPro.app.extensions.viewbinding.ActivityViewBindingProperty
import com.app.adTranquilityPro.chatbot.domain.model.ChatMessage
import com.app.adTranquilityPro.databinding.ActivityChatbotBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class InstChatBotActivity : AppCompatActivity() {

    val binding by ActivityViewBindingProperty(this, ActivityChatbotBinding::class.java)

    @JvmField val viewModel: Lazy<ChatBotViewModel> = viewModel()
    val lazyDependency: Lazy<BaseViewModelFactory> = inject()

    // Keep a list of chat messages
    @JvmField val messages = ArrayList<ChatMessage>()

    /**
     * Set in onCreate; every use here comes after that, since the send lambda and onStart only run
     * once it is assigned.
     */
    lateinit var adapter: MessagingAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Adds the user's message and schedules the bot's reply
        val sendMessage: (String) -> Unit = { message ->
            val timestamp = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
            messages.add(ChatMessage(message, "SEND_ID", timestamp))
            adapter.insertMessage(ChatMessage(message, "SEND_ID", timestamp))
            binding.messagesRecyclerView.scrollToPosition(adapter.itemCount - 1)

            val delayedReply = DelayedReplyLambda(
                message = message,
                activity = this@InstChatBotActivity,
                greeting = timestamp,
            )
            lifecycleScope.launch { delayedReply.invoke() }
        }

        binding.apply {
            adapter = MessagingAdapter(
                { binding.messageEditText.setText("") },
                { binding.messagesRecyclerView.scrollToPosition(adapter.itemCount - 1) },
                sendMessage,
                ::showSupportEmailDialog
            )
            messagesRecyclerView.adapter = adapter
            messagesRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        }

        // Toolbar
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.apply {

            // Send Button
            sendButton.setOnClickListener {
                // An empty (or all-space) entry is not sent.
                if (messageEditText.text.isBlank()) return@setOnClickListener
                // The blank check above means the trimmed text is never empty; for example "  hi
                // " is sent as "hi".
                sendMessage(messageEditText.text.toString().trim())
                // Cleared only after sendMessage has taken the text.
                messageEditText.setText("")
            }
        }

        // Received Chat
        val helloMessage = getString(R.string.chatbot_message_hello_help)
        // The opening greeting follows the same add, insert and scroll steps as a bot reply, but
        // without the one-second delay.
        lifecycleScope.launch {
            val timestamp = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
            messages.add(ChatMessage(helloMessage, "RECEIVE_ID", timestamp))
            adapter.insertMessage(ChatMessage(helloMessage, "RECEIVE_ID", timestamp))
            binding.messagesRecyclerView.scrollToPosition(adapter.itemCount - 1)
        }
    }

    override fun onStart() {
        super.onStart()

        // Scroll to the latest message
        lifecycleScope.launch {
            // onStart runs after onCreate, so adapter is set; this keeps the newest message in
            // view when the screen comes back.
            binding.messagesRecyclerView.scrollToPosition(adapter.itemCount - 1)
        }
    }

    /** Shows the title in the toolbar. */
    fun setToolbarTitle(title: String) {
        binding.toolbar.title = title
    }

    /**
     * The support e-mail dialog (the minified build's lambda group androidx.activity.y, mode 3):
     * the typed text goes out as a support e-mail; cancelling puts the support title back.
     */
    fun showSupportEmailDialog() {
        // Inflated with no parent; the dialog attaches the view through setView below.
        val view = layoutInflater.inflate(R.layout.item_review_dialog, null)
        val reviewTextEdit = view.findViewById<android.widget.EditText>(R.id.reviewTextEditDialog)
        // The positive button is handled by MainDialogListener, which is handed the activity and
        // the text field; no negative button is set, so dismissing by back or an outside tap
        // reaches only the cancel listener.
        val builder = com.google.android.material.dialog.MaterialAlertDialogBuilder(this, R.style.CustomDialogTheme)
            .setTitle(R.string.review_dialog_6_title).setMessage(R.string.review_dialog_6_message).setView(view)
            .setPositiveButton(R.string.review_dialog_5_button, com.app.adTranquilityPro.app.ui.main.MainDialogListener(this, reviewTextEdit, 1))
        builder.setOnCancelListener(CancelListener(this, 0))
        builder.show()
    }
}
