/*
 * Binds the notification-filter screen: a LinearLayout with a toolbar, a switch, a word list and
 * several containers. bind checks seven ids in a set order and keeps four results beside the root:
 * the add-words text, the switch, the RecyclerView and the toolbar. The card and the two inner
 * layouts are only verified. If any check returns null, bind throws a NullPointerException naming
 * that id and no binding is created. inflate builds the layout without a parent before calling
 * bind.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentNotificationFilterBinding implements ViewBinding {
    /**
     * All four view fields are filled only from non-null results, so after bind they can be used
     * without null checks.
     */
    public final AppCompatTextView addWordsTextView;
    public final SwitchMaterial browserSwitch;
    public final RecyclerView recyclerWords;
    public final LinearLayout rootView;
    public final MaterialToolbar toolbar;

    public FragmentNotificationFilterBinding(LinearLayout linearLayout, AppCompatTextView appCompatTextView, SwitchMaterial switchMaterial, RecyclerView recyclerView, MaterialToolbar materialToolbar) {
        this.rootView = linearLayout;
        this.addWordsTextView = appCompatTextView;
        this.browserSwitch = switchMaterial;
        this.recyclerWords = recyclerView;
        this.toolbar = materialToolbar;
    }

    public static FragmentNotificationFilterBinding bind(View view) {
        // i follows the current check. For example, with addWordsTextView, browserSwitch and
        // filterCardView present but notificationSettingsView absent, the message names
        // notificationSettingsView.
        int i = R.id.addWordsTextView;
        AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.media3.extractor.a.i(view, R.id.addWordsTextView);
        if (appCompatTextView != null) {
            i = R.id.browserSwitch;
            SwitchMaterial switchMaterial = (SwitchMaterial) androidx.media3.extractor.a.i(view, R.id.browserSwitch);
            if (switchMaterial != null) {
                i = R.id.filterCardView;
                if (((MaterialCardView) androidx.media3.extractor.a.i(view, R.id.filterCardView)) != null) {
                    i = R.id.notificationSettingsView;
                    if (((LinearLayout) androidx.media3.extractor.a.i(view, R.id.notificationSettingsView)) != null) {
                        i = R.id.pushSettingsHeader;
                        if (((LinearLayout) androidx.media3.extractor.a.i(view, R.id.pushSettingsHeader)) != null) {
                            i = R.id.recyclerWords;
                            // Nothing in this class sets an adapter or layout manager on this
                            // RecyclerView, so that setup is left to whoever holds the binding.
                            RecyclerView recyclerView = (RecyclerView) androidx.media3.extractor.a.i(view, R.id.recyclerWords);
                            if (recyclerView != null) {
                                i = R.id.toolbar;
                                MaterialToolbar materialToolbar = (MaterialToolbar) androidx.media3.extractor.a.i(view, R.id.toolbar);
                                if (materialToolbar != null) {
                                    // The root is cast to LinearLayout, so a root of a different
                                    // class throws a ClassCastException here.
                                    return new FragmentNotificationFilterBinding((LinearLayout) view, appCompatTextView, switchMaterial, recyclerView, materialToolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentNotificationFilterBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.fragment_notification_filter, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
