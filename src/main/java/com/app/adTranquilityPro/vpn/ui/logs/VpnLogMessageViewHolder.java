/*
 * Wraps a log row for the adapter's VpnLogItem mode. The binding is created once, and only its
 * message TextView is kept; onBindViewHolder writes "time : message" into it.
 */
package com.app.adTranquilityPro.vpn.ui.logs;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.adTranquilityPro.databinding.ItemVpnLogBinding;
import com.google.firebase.crashlytics.internal.model.m0;

public final class VpnLogMessageViewHolder extends RecyclerView.ViewHolder {
    public final TextView messageView;

    public VpnLogMessageViewHolder(View itemView) {
        super(itemView);
        ItemVpnLogBinding binding = ItemVpnLogBinding.bind(itemView);
        m0.p(binding, "bind(...)");
        TextView textView = binding.messageTextView;
        m0.p(textView, "messageTextView");
        this.messageView = textView;
    }
}
