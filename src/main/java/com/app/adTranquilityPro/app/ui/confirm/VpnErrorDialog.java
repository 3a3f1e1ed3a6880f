/*
 * Shows a VPN error alert with Retry and Cancel buttons and reports the outcome through two
 * replaceable callbacks. Retry goes through MainDialogClickListener, whose non-zero action invokes
 * onRetry. Every dismissal invokes onCancel, so pressing Retry runs onRetry and then onCancel.
 */
package com.app.adTranquilityPro.app.ui.confirm;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.app.AdTranquilityPro.R;
import com.app.adTranquilityPro.app.ui.main.MainDialogClickListener;
import com.google.firebase.crashlytics.internal.model.m0;

public final class VpnErrorDialog extends DialogFragment {
    public static final int REQUEST_CODE = 0;
    public kotlin.jvm.functions.Function0<kotlin.Unit> onRetry = UnitNoArgAction.Companion.getUnitInstance();
    public kotlin.jvm.functions.Function0<kotlin.Unit> onCancel = UnitNoArgAction.Companion.getUnitInstanceAlt();

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext(), R.style.AppDialog);
        builder.setTitle(R.string.dialog_vpn_err_title);
        builder.setMessage(R.string.dialog_vpn_err_content);
        // Action 2 selects the listener's onRetry branch; Cancel has no listener and only
        // dismisses, which leaves onCancel to onDismiss.
        Dialog dialog = builder.setPositiveButton(R.string.retry, new MainDialogClickListener(2, this))
                .setNegativeButton(android.R.string.cancel, null).create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Back presses and outside touches cannot close the dialog, so the user closes it through
        // its buttons.
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        m0.q(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        // Runs after the base dismissal handling, whichever button closed the dialog.
        this.onCancel.invoke();
    }
}
