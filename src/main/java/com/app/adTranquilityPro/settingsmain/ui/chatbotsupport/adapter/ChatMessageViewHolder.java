/*
 * Holds one chat row's view binding, created once per inflated view so later binds reuse it
 * instead of looking up views again. It also holds the adapter that bind passes into the row's
 * click listeners.
 */
package com.app.adTranquilityPro.settingsmain.ui.chatbotsupport.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.adTranquilityPro.databinding.ItemSettingsChatbotMessageBinding;
import com.google.firebase.crashlytics.internal.model.m0;

public final class ChatMessageViewHolder extends RecyclerView.ViewHolder {
    public final ChatMessageAdapter adapter;
    public final ItemSettingsChatbotMessageBinding binding;

    public ChatMessageViewHolder(ChatMessageAdapter chatMessageAdapter, View view) {
        super(view);
        this.adapter = chatMessageAdapter;
        ItemSettingsChatbotMessageBinding bind = ItemSettingsChatbotMessageBinding.bind(view);
        m0.p(bind, "bind(...)");
        this.binding = bind;
    }
}
