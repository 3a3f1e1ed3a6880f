package com.app.adTranquilityPro.chatbot.ui;

import android.view.View;

import androidx.recyclerview.widget.c1;

/**
 * Holds the view of one chat message row.
 */
public final class MessageViewHolder extends c1 {

    public MessageViewHolder(View itemView) {
        super(itemView);
    }
}
