/*
 * Handles two taps on the notification filter screen. Type 0 opens the add-word dialog wired to
 * the fragment, and any other type acts as the back button.
 */
package com.app.adTranquilityPro.settingsmain.ui.notificationfilter;

import android.view.View;

import com.app.adTranquilityPro.settingsmain.ui.notificationfilter.add.AddWordFilterDialog;
import com.google.firebase.crashlytics.internal.model.m0;

public final class NotificationFilterClickListener implements View.OnClickListener {
    public final int type;
    public final NotificationFilterFragment fragment;

    public NotificationFilterClickListener(NotificationFilterFragment notificationFilterFragment, int type) {
        this.type = type;
        this.fragment = notificationFilterFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        NotificationFilterFragment notificationFilterFragment = this.fragment;
        switch (type) {
            case 0: {
                m0.q(notificationFilterFragment, "this$0");
                AddWordFilterDialog addWordFilterDialog = new AddWordFilterDialog();
                // onConfirm is assigned before show, so the callback is in place before the dialog
                // can be confirmed.
                addWordFilterDialog.onConfirm = (kotlin.jvm.functions.Function1) new FilterWordsLambda(notificationFilterFragment, 0);
                // The dialog is shown through the child fragment manager under the tag
                // "AddWordFilterDialog", which ties it to this fragment.
                addWordFilterDialog.show(notificationFilterFragment.getChildFragmentManager(), "AddWordFilterDialog");
                return;
            }
            default: {
                m0.q(notificationFilterFragment, "this$0");
                // Goes through the activity's back dispatcher, so any registered back callbacks
                // run before the default back behaviour.
                notificationFilterFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            }
        }
    }
}
