/*
 * Fills a RecyclerView with VPN log rows in one of two modes fixed at construction. Mode 0 shows
 * plain strings through VpnLogViewHolder. Any other mode shows VpnLogItem entries, prefixed with
 * their creation time, through VpnLogMessageViewHolder. Both modes inflate the same row layout,
 * and submitList swaps the list and redraws every row.
 */
package com.app.adTranquilityPro.vpn.ui.extended;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.AdTranquilityPro.R;
import com.app.adTranquilityPro.vpn.domain.model.VpnLogItem;
import com.app.adTranquilityPro.vpn.ui.logs.VpnLogMessageViewHolder;
import com.google.firebase.crashlytics.internal.model.m0;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Mode 0 shows plain log strings, mode 1 shows {@link VpnLogItem} entries. */
public final class VpnLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int mode;
    public final Context context;
    /**
     * Holds Strings in mode 0 and VpnLogItem entries otherwise. The bind code casts each entry to
     * match the mode, so a list of the wrong element type fails when a row is bound.
     */
    public List items;

    public VpnLogAdapter(Context context, int mode) {
        this.mode = mode;
        // Mode 1 starts from Kotlin's empty list and other modes start from a new ArrayList;
        // submitList replaces either one.
        if (mode != 1) {
            this.context = context;
            this.items = new ArrayList<>();
            return;
        }
        this.context = context;
        this.items = CollectionsKt.emptyList();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        // Only mode 1 reports ids, taken from the item. Other modes, and positions past the end
        // where getOrNull gives null, return -1.
        switch (this.mode) {
            case 1: {
                VpnLogItem item = (VpnLogItem) CollectionsKt.getOrNull(this.items, position);
                return item != null ? item.getId() : -1L;
            }
            default:
                return -1L;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every mode other than 0 takes the VpnLogItem path, which matches the holder that
        // onCreateViewHolder builds for the same mode.
        switch (this.mode) {
            case 0: {
                VpnLogViewHolder viewHolder = (VpnLogViewHolder) holder;
                String str = (String) CollectionsKt.getOrNull(this.items, position);
                if (str != null) {
                    viewHolder.binding.messageTextView.setText(str);
                }
                return;
            }
            default: {
                VpnLogMessageViewHolder viewHolder = (VpnLogMessageViewHolder) holder;
                VpnLogItem item = (VpnLogItem) CollectionsKt.getOrNull(this.items, position);
                if (item != null) {
                    // A creation time T and message M display as "T : M".
                    String text = item.getCreationTime() + " : " + item.getMessage();
                    viewHolder.messageView.setText(text);
                }
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0: {
                m0.q(parent, "parent");
                // Inflated without a parent, so the layout_* attributes on the row's root are not
                // applied.
                View view = LayoutInflater.from(this.context).inflate(R.layout.item_vpn_log, null);
                m0.p(view, "inflate(...)");
                return new VpnLogViewHolder(view);
            }
            default: {
                m0.q(parent, "parent");
                View view = LayoutInflater.from(this.context).inflate(R.layout.item_vpn_log, null);
                m0.p(view, "inflate(...)");
                return new VpnLogMessageViewHolder(view);
            }
        }
    }

    /** Shows the given list in place of the current one. */
    public final void submitList(List newItems) {
        // Keeps the caller's list itself and redraws every row, since no diff is computed.
        this.items = newItems;
        notifyDataSetChanged();
    }
}
