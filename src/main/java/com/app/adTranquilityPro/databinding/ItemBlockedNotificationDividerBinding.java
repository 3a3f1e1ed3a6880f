/*
 * Binds the item_blocked_notification_divider layout: a FrameLayout root holding one required
 * TextView, dateTextView, which bind looks up and stores.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;

public final class ItemBlockedNotificationDividerBinding implements ViewBinding {
    public final TextView dateTextView;
    public final FrameLayout rootView;

    public ItemBlockedNotificationDividerBinding(FrameLayout frameLayout, TextView textView) {
        this.rootView = frameLayout;
        this.dateTextView = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemBlockedNotificationDividerBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.item_blocked_notification_divider, null, false));
    }

    public static ItemBlockedNotificationDividerBinding bind(View view) {
        // With only one lookup there is no tracking variable, so the throw uses R.id.dateTextView
        // directly. The FrameLayout cast runs only once that TextView has been found.
        TextView textView = (TextView) androidx.media3.extractor.a.i(view, R.id.dateTextView);
        if (textView != null) {
            return new ItemBlockedNotificationDividerBinding((FrameLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.dateTextView)));
    }
}
