/*
 * Saves the checked state of a compound button into the filter settings store, under
 * "key_words_filter_enabled", as soon as the user toggles it.
 */
package com.app.adTranquilityPro.settingsmain.ui.notificationfilter;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.google.firebase.crashlytics.internal.model.m0;

/**
 * Type 0 stores the words filter switch; any other type does nothing (the Chip relay R8 merged in
 * here was Material's own listener code).
 */
public final class NotificationFilterCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    /**
     * Held as an Object and cast to NotificationFilterFragment only in branch 0, so other types
     * may hold anything.
     */
    public final Object owner;

    public NotificationFilterCheckedListener(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int type = this.type;
        Object owner = this.owner;
        switch (type) {
            case 0: {
                NotificationFilterFragment notificationFilterFragment = (NotificationFilterFragment) owner;
                m0.q(notificationFilterFragment, "this$0");
                NotificationFilterViewModel viewModel = notificationFilterFragment.getViewModel();
                Boolean enabled = Boolean.valueOf(isChecked);
                // The value is boxed before it is written; the compoundButton argument is not
                // read, only isChecked.
                viewModel.filterSettings.appDatabase.store.putValue(enabled, "key_words_filter_enabled");
                return;
            }
            default: {
                return;
            }
        }
    }
}
