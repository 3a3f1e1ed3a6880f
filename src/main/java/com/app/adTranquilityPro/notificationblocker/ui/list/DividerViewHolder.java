/*
 * Holds the view binding for one date-divider row, so NotificationsAdapter can set its date text
 * without finding views on every bind; the adapter creates one for each view type other than 0.
 */
package com.app.adTranquilityPro.notificationblocker.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.adTranquilityPro.databinding.ItemBlockedNotificationDividerBinding;
import com.google.firebase.crashlytics.internal.model.m0;

public final class DividerViewHolder extends RecyclerView.ViewHolder {
    public final ItemBlockedNotificationDividerBinding binding;

    public DividerViewHolder(View view) {
        super(view);
        ItemBlockedNotificationDividerBinding itemBlockedNotificationDividerBindingBind = ItemBlockedNotificationDividerBinding.bind(view);
        m0.p(itemBlockedNotificationDividerBindingBind, "bind(...)");
        this.binding = itemBlockedNotificationDividerBindingBind;
    }
}
