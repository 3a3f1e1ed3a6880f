/*
 * Dialog button listener whose target type depends on the action. Action 0 treats the target as a
 * MainActivity and confirms through onDialogConfirmed; any other value treats it as a
 * VpnErrorDialog and invokes its onRetry.
 */
package com.app.adTranquilityPro.app.ui.main;

import android.content.DialogInterface;

import com.app.adTranquilityPro.app.ui.confirm.VpnErrorDialog;
import com.google.firebase.crashlytics.internal.model.m0;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    public MainDialogClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        final int action = this.action;
        final Object target = this.target;
        switch (action) {
            case 0:
                // A target that doesn't match the action fails this cast with ClassCastException.
                MainActivity activity = (MainActivity) target;
                m0.q(activity, "this$0");
                activity.onDialogConfirmed();
                break;
            default:
                VpnErrorDialog dialog = (VpnErrorDialog) target;
                int requestCode = VpnErrorDialog.REQUEST_CODE;
                m0.q(dialog, "this$0");
                dialog.onRetry.invoke();
                break;
        }
    }
}
