/*
 * Shows the chatbot conversation in a RecyclerView, one row per ChatMessage, with a single item
 * layout for both sides. addMessage appends a message and notifies the insertion,
 * onCreateViewHolder inflates the row, and onBindViewHolder picks the user bubble or the bot
 * bubble by message id. For bot rows the exact message text decides what extra UI appears: a
 * six-button help menu, a tappable blue line, or a two-button plan menu. Each button gets a
 * listener built from this adapter and an index. Every bind resets the visibility of each optional
 * view, because rows are recycled between messages.
 */
package com.app.adTranquilityPro.settingsmain.ui.chatbotsupport.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.AdTranquilityPro.R;
import com.app.adTranquilityPro.chatbot.domain.model.ChatMessage;
import com.app.adTranquilityPro.databinding.ItemSettingsChatbotMessageBinding;
import com.app.adTranquilityPro.settingsmain.ui.chatbotsupport.ChatbotSupportAction;
import com.google.firebase.crashlytics.internal.model.m0;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChatMessageAdapter extends RecyclerView.Adapter {
    /**
     * These are the callbacks the owning screen supplies for menu buttons, link taps and other
     * actions; bind never calls them itself but passes this adapter into each
     * ChatbotSupportClickListener.
     */
    public final Function0 onHelpOptionFour;
    public final Function0 onHelpOptionOne;
    public final Function0 onHelpOptionThree;
    public final Function0 onHelpOptionTwo;
    public final Function1 onLinkClick;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;
    public final Function0 onTodoFirstAction;
    public final Function0 onTodoSecondAction;

    /**
     * Backing list in display order; the positions given to onBindViewHolder index straight into
     * it.
     */
    public final ArrayList<ChatMessage> messages = new ArrayList<>();

    public ChatMessageAdapter(String chatId, ChatbotSupportAction onPrimaryAction, Function0 onSecondaryAction, Function0 onTodoFirstAction, Function0 onHelpOptionOne, Function0 onTodoSecondAction, Function0 onHelpOptionTwo, Function0 onHelpOptionThree, ChatbotSupportAction onHelpOptionFour, Function1 onLinkClick) {
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onTodoFirstAction = onTodoFirstAction;
        this.onHelpOptionOne = onHelpOptionOne;
        this.onTodoSecondAction = onTodoSecondAction;
        this.onHelpOptionTwo = onHelpOptionTwo;
        this.onHelpOptionThree = onHelpOptionThree;
        this.onHelpOptionFour = onHelpOptionFour;
        this.onLinkClick = onLinkClick;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.messages.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatMessageViewHolder chatMessageViewHolder = (ChatMessageViewHolder) holder;
        ChatMessage chatMessage = this.messages.get(position);
        m0.q(chatMessage, "chatMessage");
        String id = chatMessage.getId();
        boolean isSent = m0.h(id, "SEND_ID");
        ItemSettingsChatbotMessageBinding itemSettingsChatbotMessageBinding = chatMessageViewHolder.binding;
        ChatMessageAdapter chatMessageAdapter = chatMessageViewHolder.adapter;
        // For a user message only the user bubble stays visible (0 is VISIBLE, 8 is GONE). Every
        // bot view is hidden, so a recycled bot row shows none of its old content.
        if (isSent) {
            TextView tvMessage = itemSettingsChatbotMessageBinding.tvMessage;
            tvMessage.setText(chatMessage.getMessage());
            tvMessage.setVisibility(0);
            itemSettingsChatbotMessageBinding.tvBotMessage.setVisibility(8);
            itemSettingsChatbotMessageBinding.tvBotMessageIcon.setVisibility(8);
            itemSettingsChatbotMessageBinding.botMsgMenu.setVisibility(8);
            itemSettingsChatbotMessageBinding.tvBotCallMessage.setVisibility(8);
            itemSettingsChatbotMessageBinding.botPlanMenu.setVisibility(8);
        } else if (m0.h(id, "RECEIVE_ID")) {
            TextView tvBotMessage = itemSettingsChatbotMessageBinding.tvBotMessage;
            tvBotMessage.setText(chatMessage.getMessage());
            // The tag holds the text view's original colours: the first bind saves them and later
            // binds restore them. So a row once coloured blue for a link returns to its default
            // colour before the checks below.
            Object savedColors = tvBotMessage.getTag();
            if (savedColors instanceof ColorStateList) {
                tvBotMessage.setTextColor((ColorStateList) savedColors);
            } else {
                tvBotMessage.setTag(tvBotMessage.getTextColors());
            }
            // Any listener from an earlier bind is dropped here; only the report and refund texts
            // set a new one.
            tvBotMessage.setOnClickListener(null);
            tvBotMessage.setVisibility(0);
            itemSettingsChatbotMessageBinding.tvMessage.setVisibility(8);
            itemSettingsChatbotMessageBinding.tvBotMessageIcon.setVisibility(0);
            // The text is read back as a plain String and checked in full against string
            // resources, so a message that differs even in punctuation gets no menu.
            CharSequence text = tvBotMessage.getText().toString();
            View root = itemSettingsChatbotMessageBinding.getRoot();
            Context context = root.getContext();
            m0.p(context, "getContext(...)");
            // The main help menu appears for either of two texts, the "what was that" reply or the
            // hello greeting. The second check runs only when the first one fails.
            boolean showMainMenu = m0.h(text, context.getString(R.string.chatbot_message_what_was_that));
            View tvBotCallMessage = itemSettingsChatbotMessageBinding.tvBotCallMessage;
            View botPlanMenu = itemSettingsChatbotMessageBinding.botPlanMenu;
            View botMsgMenu = itemSettingsChatbotMessageBinding.botMsgMenu;
            if (!showMainMenu) {
                Context context2 = root.getContext();
                m0.p(context2, "getContext(...)");
                showMainMenu = m0.h(text, context2.getString(R.string.chatbot_message_hello_help));
            }
            // Each of the six help buttons gets a new listener that carries this adapter and its
            // own index, from 0 for refund to 5 for call, in the order set here.
            if (showMainMenu) {
                botMsgMenu.setVisibility(0);
                ChatbotSupportClickListener chatbotSupportClickListener = new ChatbotSupportClickListener(chatMessageAdapter, 0);
                itemSettingsChatbotMessageBinding.chatRefund.setOnClickListener(chatbotSupportClickListener);
                ChatbotSupportClickListener chatbotSupportClickListener2 = new ChatbotSupportClickListener(chatMessageAdapter, 1);
                itemSettingsChatbotMessageBinding.chatBill.setOnClickListener(chatbotSupportClickListener2);
                ChatbotSupportClickListener chatbotSupportClickListener3 = new ChatbotSupportClickListener(chatMessageAdapter, 2);
                itemSettingsChatbotMessageBinding.chatPlans.setOnClickListener(chatbotSupportClickListener3);
                ChatbotSupportClickListener chatbotSupportClickListener4 = new ChatbotSupportClickListener(chatMessageAdapter, 3);
                itemSettingsChatbotMessageBinding.chatAbout.setOnClickListener(chatbotSupportClickListener4);
                ChatbotSupportClickListener chatbotSupportClickListener5 = new ChatbotSupportClickListener(chatMessageAdapter, 4);
                itemSettingsChatbotMessageBinding.chatIss.setOnClickListener(chatbotSupportClickListener5);
                ChatbotSupportClickListener chatbotSupportClickListener6 = new ChatbotSupportClickListener(chatMessageAdapter, 5);
                itemSettingsChatbotMessageBinding.chatCall.setOnClickListener(chatbotSupportClickListener6);
                botPlanMenu.setVisibility(8);
                tvBotCallMessage.setVisibility(8);
            } else {
                Context context3 = root.getContext();
                m0.p(context3, "getContext(...)");
                // The report text becomes a blue, tappable line with listener index 6 and no
                // menus.
                if (m0.h(text, context3.getString(R.string.chatbot_message_click_report))) {
                    Context context4 = root.getContext();
                    m0.p(context4, "getContext(...)");
                    // Text colour and click listener are reset on every bot bind, so a recycled
                    // row does not keep the blue colour and listener.
                    tvBotMessage.setTextColor(ContextCompat.getColor(context4, R.color.blue_dark));
                    tvBotMessage.setOnClickListener(new ChatbotSupportClickListener(chatMessageAdapter, 6));
                    botMsgMenu.setVisibility(8);
                    botPlanMenu.setVisibility(8);
                    tvBotCallMessage.setVisibility(8);
                } else {
                    Context context5 = root.getContext();
                    m0.p(context5, "getContext(...)");
                    // The refund text gets the same treatment, with listener index 7.
                    if (m0.h(text, context5.getString(R.string.chatbot_message_click_refund))) {
                        Context context6 = root.getContext();
                        m0.p(context6, "getContext(...)");
                        tvBotMessage.setTextColor(ContextCompat.getColor(context6, R.color.blue_dark));
                        tvBotMessage.setOnClickListener(new ChatbotSupportClickListener(chatMessageAdapter, 7));
                        botMsgMenu.setVisibility(8);
                        botPlanMenu.setVisibility(8);
                        tvBotCallMessage.setVisibility(8);
                    } else {
                        Context context7 = root.getContext();
                        m0.p(context7, "getContext(...)");
                        // The to-do text shows the plan menu: buy plan gets index 8 and change
                        // plan gets index 9.
                        if (m0.h(text, context7.getString(R.string.chatbot_message_to_do))) {
                            botPlanMenu.setVisibility(0);
                            ChatbotSupportClickListener chatbotSupportClickListener7 = new ChatbotSupportClickListener(chatMessageAdapter, 8);
                            itemSettingsChatbotMessageBinding.chatBuyPlan.setOnClickListener(chatbotSupportClickListener7);
                            ChatbotSupportClickListener chatbotSupportClickListener8 = new ChatbotSupportClickListener(chatMessageAdapter, 9);
                            itemSettingsChatbotMessageBinding.chatChangePlan.setOnClickListener(chatbotSupportClickListener8);
                            botMsgMenu.setVisibility(8);
                            tvBotCallMessage.setVisibility(8);
                        } else {
                            // Any other bot text shows the plain bubble, with all three extra
                            // views hidden.
                            botMsgMenu.setVisibility(8);
                            botPlanMenu.setVisibility(8);
                            tvBotCallMessage.setVisibility(8);
                        }
                    }
                }
            }
            // Mask 15 is Linkify.ALL, which turns web addresses, email addresses, phone numbers
            // and map addresses in the bot text into links. It runs after the text and colour are
            // final.
            Linkify.addLinks(tvBotMessage, 15);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        m0.q(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_settings_chatbot_message, parent, false);
        m0.p(inflate, "inflate(...)");
        return new ChatMessageViewHolder(this, inflate);
    }

    /**
     * Appends at the end and reports only that one insertion. For example, with three messages the
     * new one sits at position 3, and existing rows are not rebound.
     */
    public final void addMessage(ChatMessage message) {
        this.messages.add(message);
        notifyItemInserted(this.messages.size() - 1);
    }
}
