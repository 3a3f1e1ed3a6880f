/*
 * Click handler for two buttons on the chatbot screen, chosen by mode. Mode 0 sends the typed text
 * as a message and launches a delayed reply; any other mode closes the activity.
 */
package com.app.adTranquilityPro.chatbot.ui;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import android.view.View;

import com.app.adTranquilityPro.chatbot.domain.model.ChatMessage;
import com.app.adTranquilityPro.databinding.ActivityChatbotBinding;
import com.google.firebase.crashlytics.internal.model.m0;

public final class ChatClickListener implements View.OnClickListener {
    public final int mode;
    public final InstChatBotActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                InstChatBotActivity obj = this.activity;
                ActivityChatbotBinding binding = obj.getBinding();
                String inputText = binding.messageEditText.getText().toString();
                String currentTime = androidx.work.impl.model.f.n0();
                // Empty input does nothing: no message is stored, the field keeps its text and no
                // reply is launched.
                if (inputText.length() > 0) {
                    ChatMessage message = new ChatMessage(inputText, "SEND_ID", currentTime);

                    obj.messages.add(message);
                    binding.messageEditText.setText("");

                    MessagingAdapter adapter = obj.adapter;
                    if (adapter == null) {
                        m0.b0("adapter");
                        // Throwing null raises a NullPointerException, so a click before the
                        // adapter is set stops here.
                        throw null;
                    }

                    // The adapter gets its own new ChatMessage with the same fields, equal by
                    // value to the one stored in messages.
                    adapter.insertMessage(new ChatMessage(inputText, "SEND_ID", currentTime));

                    // Scrolls to the last row, so the new message is visible; for example, with 5
                    // items the position is 4.
                    int i = obj.adapter.getItemCount() - 1;
                    binding.messagesRecyclerView.scrollToPosition(i);

                    // The reply gets a second f.n0() value instead of reusing currentTime, and it
                    // runs in the lifecycle scope, so it is cancelled if the activity is
                    // destroyed.
                    DelayedReplyLambda reply = new DelayedReplyLambda(inputText, obj, androidx.work.impl.model.f.n0());
                    BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(obj), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> reply.invoke(continuation));
                }
                break;
            default:
                m0.q(this.activity, "this$0");
                this.activity.finish();
        }

    }


    public ChatClickListener(InstChatBotActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
