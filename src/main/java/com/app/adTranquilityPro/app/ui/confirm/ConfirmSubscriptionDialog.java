package com.app.adTranquilityPro.app.ui.confirm;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.u2;
import androidx.fragment.app.q;

import com.app.AdTranquilityPro.R;
import com.app.adTranquilityPro.databinding.FragmentConfirmSubscriptionBinding;
import com.google.firebase.crashlytics.internal.model.m0;

import kotlin.jvm.functions.l;

/**
 * Dialog fragment that collects an email; the confirm button's handler receives the binding, and
 * onConfirm starts as a callback that ignores its string.
 */
public final class ConfirmSubscriptionDialog extends q {
    public static final int REQUEST_CODE = 0;
    public l onConfirm = IgnoreStringCallback.instance;

    @Override
    public final Dialog z0() {
        View view = M().inflate(R.layout.fragment_confirm_subscription, null);
        m0.n(view);
        FragmentConfirmSubscriptionBinding binding = FragmentConfirmSubscriptionBinding.bind(view);
        TextView textView = binding.emailEditText;
        m0.p(textView, "emailEditText");
        // Watches the email field so the binding can react to each edit.
        textView.addTextChangedListener(new u2(1, binding));
        ClickHandler clickHandler = new ClickHandler(binding, 0, this);
        binding.confirmButton.setOnClickListener(clickHandler);
        Dialog dialog = new com.google.android.material.dialog.b(r0(), R.style.AppDialog).g(view).create();
        // Outside taps do not dismiss; only an explicit action or cancel closes it.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // Transparent window background lets the inflated layout draw its own shape.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }

    @Override
    public final void b0(Bundle bundle) {
        super.b0(bundle);
        // Runs after the base setup, so these values override it: the dialog stays cancellable.
        this.B0 = true;
        Dialog dialog = this.G0;
        if (dialog != null) {
            dialog.setCancelable(true);
        }
    }
}
