/*
 * RecyclerView row holder that only wraps the given item view, adding no fields or binding logic.
 */
package com.app.adTranquilityPro.chatbot.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class MessageViewHolder extends RecyclerView.ViewHolder {

    public MessageViewHolder(View itemView) {
        super(itemView);
    }
}
