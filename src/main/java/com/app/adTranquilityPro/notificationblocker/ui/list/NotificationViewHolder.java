/*
 * Holds one notification row's view binding and the adapter that created it, so binding can read
 * that adapter's current select mode and callbacks.
 */
package com.app.adTranquilityPro.notificationblocker.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.adTranquilityPro.databinding.ItemBlockedNotificationBinding;
import com.google.firebase.crashlytics.internal.model.m0;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {
    /**
     * Matches the view type NotificationsAdapter returns for NotificationItem rows and inflates
     * the notification layout for.
     */
    public static final int VIEW_TYPE_NOTIFICATION = 0;
    public final NotificationsAdapter adapter;
    public final ItemBlockedNotificationBinding binding;

    public NotificationViewHolder(NotificationsAdapter notificationsAdapter, View itemView) {
        super(itemView);
        this.adapter = notificationsAdapter;
        ItemBlockedNotificationBinding itemBlockedNotificationBindingBind = ItemBlockedNotificationBinding.bind(itemView);
        m0.p(itemBlockedNotificationBindingBind, "bind(...)");
        this.binding = itemBlockedNotificationBindingBind;
    }
}
