/*
 * Binds the item_blocked_notification layout. inflate creates the tree without a parent, and bind
 * checks five ids in order. bind keeps all five views (two ImageViews and three TextViews) plus
 * the LinearLayout root in final fields. No id here is checked without also being stored.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;

public final class ItemBlockedNotificationBinding implements ViewBinding {
    public final ImageView notificationAppIcon;
    public final TextView notificationAppName;
    public final ImageView notificationSelectedImageView;
    public final TextView notificationTime;
    public final TextView notificationTitle;
    public final LinearLayout rootView;

    /**
     * Parameter order matters because the types repeat. imageView becomes the app icon and
     * imageView2 the selected image view. textView, textView2 and textView3 become the name, time
     * and title fields in that order.
     */
    public ItemBlockedNotificationBinding(LinearLayout linearLayout, ImageView imageView, TextView textView, ImageView imageView2, TextView textView2, TextView textView3) {
        this.rootView = linearLayout;
        this.notificationAppIcon = imageView;
        this.notificationAppName = textView;
        this.notificationSelectedImageView = imageView2;
        this.notificationTime = textView2;
        this.notificationTitle = textView3;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemBlockedNotificationBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.item_blocked_notification, null, false));
    }

    public static ItemBlockedNotificationBinding bind(View view) {
        // i is updated before each lookup, so the throw reports the first of the five ids that
        // came back null. For example, with notificationAppIcon found and notificationAppName
        // missing, the message names notificationAppName.
        int i = R.id.notificationAppIcon;
        ImageView imageView = (ImageView) androidx.media3.extractor.a.i(view, R.id.notificationAppIcon);
        if (imageView != null) {
            i = R.id.notificationAppName;
            TextView textView = (TextView) androidx.media3.extractor.a.i(view, R.id.notificationAppName);
            if (textView != null) {
                i = R.id.notificationSelectedImageView;
                ImageView imageView2 = (ImageView) androidx.media3.extractor.a.i(view, R.id.notificationSelectedImageView);
                if (imageView2 != null) {
                    i = R.id.notificationTime;
                    TextView textView2 = (TextView) androidx.media3.extractor.a.i(view, R.id.notificationTime);
                    if (textView2 != null) {
                        i = R.id.notificationTitle;
                        TextView textView3 = (TextView) androidx.media3.extractor.a.i(view, R.id.notificationTitle);
                        if (textView3 != null) {
                            // The cast of the root to LinearLayout runs last, after all five
                            // lookups succeeded, and throws ClassCastException if the root is
                            // another class.
                            return new ItemBlockedNotificationBinding((LinearLayout) view, imageView, textView, imageView2, textView2, textView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
