/*
 * Builds a dialog that takes an email address from an inflated layout and enables its confirm
 * button only while the field holds non-blank text. Button clicks go to a ClickHandler built with
 * the view binding, mode 0 and this fragment. Callers say what to do with a confirmed value
 * through onConfirm. The dialog closes with Back but not with a touch outside it.
 */
package com.app.adTranquilityPro.app.ui.confirm;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.app.AdTranquilityPro.R;
import com.app.adTranquilityPro.databinding.FragmentConfirmSubscriptionBinding;
import com.google.firebase.crashlytics.internal.model.m0;

import kotlin.jvm.functions.Function1;

public final class ConfirmSubscriptionDialog extends DialogFragment {
    public static final int REQUEST_CODE = 0;
    /**
     * Callers assign this before showing the dialog; until then it holds the shared
     * IgnoreStringCallback instance.
     */
    public Function1<String, kotlin.Unit> onConfirm = IgnoreStringCallback.Companion.getInstance();

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_confirm_subscription, null);
        m0.n(view);
        FragmentConfirmSubscriptionBinding binding = FragmentConfirmSubscriptionBinding.bind(view);
        TextView textView = binding.emailEditText;
        m0.p(textView, "emailEditText");
        // Trimming means input of only spaces, such as "   ", has length 0 and keeps the button
        // disabled; null text also disables it.
        androidx.core.widget.TextViewKt.doAfterTextChanged(textView, text -> { binding.confirmButton.setEnabled(text != null && text.toString().trim().length() > 0); return kotlin.Unit.INSTANCE; });
        ClickHandler clickHandler = new ClickHandler(binding, 0, this);
        binding.confirmButton.setOnClickListener(clickHandler);
        Dialog dialog = new com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext(), R.style.AppDialog).setView(view).create();
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background means only the inflated layout's own background is
            // drawn.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // DialogFragment applies this fragment flag to the dialog it builds later; the direct
        // dialog call only matters when a dialog already exists.
        setCancelable(true);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(true);
        }
    }
}
