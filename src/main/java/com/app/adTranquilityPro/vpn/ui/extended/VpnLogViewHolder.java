/*
 * Binds the item_vpn_log row view once at construction and keeps the binding, so the adapter's
 * mode 0 can set the text without finding views on each bind.
 */
package com.app.adTranquilityPro.vpn.ui.extended;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.adTranquilityPro.databinding.ItemVpnLogBinding;
import com.google.firebase.crashlytics.internal.model.m0;

public final class VpnLogViewHolder extends RecyclerView.ViewHolder {
    public final ItemVpnLogBinding binding;

    public VpnLogViewHolder(View itemView) {
        super(itemView);
        ItemVpnLogBinding binding = ItemVpnLogBinding.bind(itemView);
        m0.p(binding, "bind(...)");
        this.binding = binding;
    }
}
