/*
 * Applies view model output to the filter fragment. Type 0 updates the add-words control from the
 * limit state, and other types replace the adapter's items.
 */
package com.app.adTranquilityPro.settingsmain.ui.notificationfilter;

import com.app.adTranquilityPro.settingsmain.ui.notificationfilter.adapter.NotificationFilterAdapterHolder;
import com.google.firebase.crashlytics.internal.model.m0;

import java.util.List;

public final class NotificationFilterStateConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int type;
    public final NotificationFilterFragment fragment;

    public NotificationFilterStateConsumer(NotificationFilterFragment notificationFilterFragment, int type) {
        this.type = type;
        this.fragment = notificationFilterFragment;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        int type = this.type;
        NotificationFilterFragment notificationFilterFragment = this.fragment;
        switch (type) {
            case 0: {
                NotificationFilterState state = (NotificationFilterState) obj;
                // The control is enabled only for WordFilterLimitAvailable; WordFilterLimitReached
                // or any other state disables it.
                notificationFilterFragment.getBinding().addWordsTextView.setEnabled(state instanceof WordFilterLimitAvailable);
                return;
            }
            default: {
                List list = (List) obj;
                NotificationFilterAdapterHolder adapter = notificationFilterFragment.getAdapter();
                m0.n(list);
                // The list is assigned as it is, not copied. Then notifyDataSetChanged rebinds
                // every row, since no per-item difference is computed.
                adapter.items = list;
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
