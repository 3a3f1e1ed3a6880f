/*
 * Shows the block log rows in a RecyclerView. NotificationItem rows get view type 0 and a
 * NotificationViewHolder; every other row gets type 1 and a DividerViewHolder. Rows arrive through
 * submitList and the select mode through updateSelectMode, and both rebind the whole list. Each
 * notification bind reads the adapter's own selectMode to show or hide the radio icon and to tick
 * selected ids. Taps go to a ClickHandler built with the adapter and item, and long presses go to
 * onLongClick.
 */
package com.app.adTranquilityPro.notificationblocker.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.AdTranquilityPro.R;
import com.app.adTranquilityPro.app.ui.confirm.ClickHandler;
import com.app.adTranquilityPro.databinding.ItemBlockedNotificationBinding;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.NotificationData;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.NotificationData$Divider;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.NotificationItem;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.SelectMode;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.SelectMode$Enabled;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.SelectModeDisabled;
import com.google.firebase.crashlytics.internal.model.m0;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NotificationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list of NotificationData rows, replaced whole by submitList.
     */
    public List items;
    public kotlin.jvm.functions.Function1<? super NotificationItem, kotlin.Unit> onItemClick;
    /**
     * The adapter's own copy of the mode; rows reflect a new mode only after updateSelectMode.
     */
    public SelectMode selectMode;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // getOrNull gives null for an out-of-range position, so such a position counts as a
        // divider (type 1).
        return !(CollectionsKt.getOrNull(this.items, i) instanceof NotificationItem) ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder c1Var, int i) {
        c1Var.setIsRecyclable(true);
        NotificationData notificationData = (NotificationData) this.items.get(i);
        // Binding happens only when the row kind and the holder kind agree; a mismatched pair is
        // left as it was.
        if (notificationData instanceof NotificationItem && c1Var instanceof NotificationViewHolder) {
            NotificationViewHolder holder = (NotificationViewHolder) c1Var;
            NotificationItem item = (NotificationItem) notificationData;
            m0.q(item, "item");
            NotificationsAdapter adapter = holder.adapter;
            SelectMode mode = adapter.selectMode;
            mode.getClass();
            boolean z = mode instanceof SelectMode$Enabled;
            ItemBlockedNotificationBinding binding = holder.binding;
            // Each bind installs fresh listeners that capture this item, so a recycled holder acts
            // on the item it now shows.
            binding.rootView.setOnClickListener(new ClickHandler(adapter, 5, item));
            ImageView appIcon = binding.notificationAppIcon;
            m0.p(appIcon, "notificationAppIcon");
            androidx.work.impl.model.f.c0(appIcon, item.packageName);
            binding.notificationAppName.setText(item.applicationName);
            binding.notificationTitle.setText(item.title);
            binding.notificationTime.setText(item.timeSinceNotificationPosted);
            // Returning true consumes the long press, so the click listener does not also fire for
            // it.
            binding.rootView.setOnLongClickListener(view -> {
                adapter.onLongClick.invoke(item);
                return true;
            });
            ImageView selectedImageView = binding.notificationSelectedImageView;
            m0.p(selectedImageView, "notificationSelectedImageView");
            // 8 is GONE, so outside select mode the radio icon takes no space.
            selectedImageView.setVisibility(z ? 0 : 8);
            if (z) {
                SelectMode currentMode = adapter.selectMode;
                currentMode.getClass();
                int icon;
                if (!(currentMode instanceof SelectModeDisabled)) {
                    if (!(currentMode instanceof SelectMode$Enabled)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    // Checked only when the item's id is in the Enabled set; for example, a set
                    // {4, 9} ticks the rows with ids 4 and 9.
                    if (((SelectMode$Enabled) currentMode).getSelectedNotifications().contains(item.notificationId)) {
                        icon = R.drawable.ic_radio_button_checked;
                    } else {
                        icon = R.drawable.ic_radio_button_unchecked;
                    }
                } else {
                    icon = R.drawable.ic_radio_button_unchecked;
                }
                selectedImageView.setImageResource(icon);
            }
        } else if (notificationData instanceof NotificationData$Divider && c1Var instanceof DividerViewHolder) {
            DividerViewHolder dividerHolder = (DividerViewHolder) c1Var;
            NotificationData$Divider divider = (NotificationData$Divider) notificationData;
            m0.q(divider, "item");
            dividerHolder.binding.dateTextView.setText(divider.getReadableDate());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        m0.q(parent, "parent");
        // Type 0 gets the notification layout and any other type gets the divider layout, matching
        // getItemViewType.
        if (i == 0) {
            View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blocked_notification, parent, false);
            m0.p(viewInflate, "inflate(...)");
            return new NotificationViewHolder(this, viewInflate);
        }
        View viewInflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blocked_notification_divider, parent, false);
        m0.p(viewInflate2, "inflate(...)");
        return new DividerViewHolder(viewInflate2);
    }

    /** Called with the item on a long press; nothing by default. */
    public kotlin.jvm.functions.Function1 onLongClick = EmptyItemAction.INSTANCE;

    public NotificationsAdapter() {
    }

    /** Starts empty, in the view model's current select mode, with the given long-press action. */
    public NotificationsAdapter(BlockLogViewModel viewModel, kotlin.jvm.functions.Function1 onLongClick) {
        // onItemClick and onLongClick are set here; the long-press action is the one bind attaches
        // to each row.
        this.items = kotlin.collections.CollectionsKt.emptyList();
        this.selectMode = viewModel.selectMode;
        this.onItemClick = EmptyItemAction.INSTANCE;
        this.onLongClick = onLongClick;
    }

    /** Shows these rows (notifications and date dividers). */
    public final void submitList(List list) {
        this.items = list;
        // notifyDataSetChanged rebinds every visible row without diffing, so even a one-row change
        // redraws them all.
        notifyDataSetChanged();
    }

    /** Rebinds every row in the new select mode. */
    public final void updateSelectMode(SelectMode selectMode) {
        this.selectMode = selectMode;
        // Needed because bind reads selectMode; without the notify, visible rows would keep their
        // old radio state.
        notifyDataSetChanged();
    }
}
