package com.app.adTranquilityPro.app.ui.confirm;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.q;

import com.app.AdTranquilityPro.R;
import com.app.adTranquilityPro.app.ui.main.MainDialogClickListener;
import com.google.firebase.crashlytics.internal.model.m0;

/**
 * Error dialog offering retry; onCancel runs on every dismissal, including after retry.
 */
public final class VpnErrorDialog extends q {
    public static final int REQUEST_CODE = 0;
    public kotlin.jvm.functions.a onRetry = UnitNoArgAction.unitInstance;
    public kotlin.jvm.functions.a onCancel = UnitNoArgAction.unitInstanceAlt;

    @Override
    public final Dialog z0() {
        com.google.android.material.dialog.b builder = new com.google.android.material.dialog.b(r0(), R.style.AppDialog);
        builder.f(R.string.dialog_vpn_err_title);
        builder.b(R.string.dialog_vpn_err_content);
        // Retry goes through MainDialogClickListener case 2, which lands in its default branch and
        // calls onRetry; cancel has no own handler and relies on onDismiss.
        Dialog dialog = builder.d(R.string.retry, new MainDialogClickListener(2, this))
                .c(de.blinkt.openvpn.R.string.cancel, null).create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public final void b0(Bundle bundle) {
        super.b0(bundle);
        // Set after the base setup so back press cannot cancel the dialog.
        this.B0 = false;
        Dialog dialog = this.G0;
        if (dialog != null) {
            dialog.setCancelable(false);
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        m0.q(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        // Called after the base dismissal on any dismiss path, so a retry is also followed by
        // onCancel.
        this.onCancel.c();
    }
}
