/*
 * Click handler for the support chat screen: action 0 sends the typed message and schedules a bot
 * reply, while every other action closes the screen. Sending records the message twice, once in
 * the activity's messages list and once through the adapter. It then clears the input, scrolls to
 * the newest row and launches a coroutine for the reply.
 */
package com.app.adTranquilityPro.settingsmain.ui.chatbotsupport;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import android.view.View;
import android.widget.EditText;

import com.app.adTranquilityPro.chatbot.domain.model.ChatMessage;
import com.app.adTranquilityPro.databinding.ActivitySettingsChatbotBinding;
import com.app.adTranquilityPro.settingsmain.ui.chatbotsupport.adapter.ChatMessageAdapter;
import com.google.firebase.crashlytics.internal.model.m0;

public final class ChatbotClickListener implements View.OnClickListener {

    public final ChatbotSupportActivity activity;
    public final int action;

    public ChatbotClickListener(ChatbotSupportActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                com.google.android.gms.common.internal.l statusFormatter = ChatbotSupportActivity.statusFormatter;

                ChatbotSupportActivity activity = this.activity;
                m0.q(activity, "this$0");
                ActivitySettingsChatbotBinding binding = activity.getBinding();


                EditText editText = binding.messageEditText;

                // The text is not trimmed, so any non-empty input, including spaces only, passes
                // the length check below.
                String trim = editText.getText().toString();
                String timestamp = androidx.work.impl.model.f.n0();

                if (trim.length() > 0) {
                    // The activity list and the adapter each receive their own ChatMessage with
                    // the same text, SEND_ID sender and timestamp.
                    activity.messages.add(new ChatMessage(trim, "SEND_ID", timestamp));
                    editText.setText("");
                    ChatMessageAdapter adapter = activity.adapter;

                    // If the adapter is still null, the branch ends in throw null, which raises a
                    // NullPointerException.
                    if (adapter == null) {
                        m0.b0("adapter");
                        throw null;
                    }
                    adapter.addMessage(new ChatMessage(trim, "SEND_ID", timestamp));


                    ChatMessageAdapter adapter3 = activity.adapter;

                    if (adapter3 == null) {
                        m0.b0("adapter");
                        throw null;
                    }


                    // With three rows in the adapter's list, lastIndex is 2, so the list scrolls
                    // to the newest message.
                    int lastIndex = adapter3.messages.size() - 1;
                    binding.messagesRecyclerView.scrollToPosition(lastIndex);

                    String replyTimestamp = androidx.work.impl.model.f.n0();
                    String message = trim;

                    // The reply gets its own timestamp, taken after the user's message was added.
                    // The lambda captures the text itself, so it does not depend on the input
                    // field that was just cleared.
                    kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> sendMessage = (scope, cont) -> DelayedBotReplyKt.delayedBotReply(message, this.activity, replyTimestamp, cont);

                    // lifecycleScope cancels the reply coroutine once the activity's lifecycle is
                    // destroyed.
                    BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, sendMessage);
                }
                break;
            default:
                statusFormatter = ChatbotSupportActivity.statusFormatter;

                activity = this.activity;
                m0.q(activity, "this$0");
                activity.finish();
        }
    }
}
