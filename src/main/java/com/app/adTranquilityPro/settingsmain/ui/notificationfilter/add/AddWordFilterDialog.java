package com.app.adTranquilityPro.settingsmain.ui.notificationfilter.add;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.u2;
import androidx.fragment.app.q;
import androidx.media3.ui.i;

import com.app.AdTranquilityPro.R;
import com.app.adTranquilityPro.app.ui.confirm.ClickHandler;
import com.app.adTranquilityPro.databinding.FragmentAddWordFilterBinding;
import com.google.firebase.crashlytics.internal.model.m0;

import kotlin.jvm.functions.l;

/**
 * Dialog that asks for a word to add to the notification filter and hands it to onConfirm.
 */
public final class AddWordFilterDialog extends q {
    /**
     * Starts with a default callback, so confirming still works when no caller set onConfirm.
     */
    public l onConfirm = DefaultWordCallback.INSTANCE;

    @Override
    public void b0(Bundle bundle) {
        super.b0(bundle);
        // The flag is set before the dialog is read, so the dialog exists by the time it is made
        // cancelable.
        this.B0 = true;
        final Dialog dialog = this.G0;
        if (dialog != null) {
            dialog.setCancelable(true);
        }
    }

    @Override
    public Dialog z0() {
        View inflate = M().inflate(R.layout.fragment_add_word_filter, null);
        m0.n(inflate);
        FragmentAddWordFilterBinding bind = FragmentAddWordFilterBinding.bind(inflate);

        bind.cancelButton.setOnClickListener(new i(9, this));

        bind.confirmButton.setOnClickListener(new ClickHandler(this, 9, bind));

        TextView textView = bind.wordEditText;
        m0.p(textView, "wordEditText");
        // The text watcher gets the binding so it can react to what is typed in the dialog's own
        // views.
        textView.addTextChangedListener(new u2(3, bind));

        Dialog create = new com.google.android.material.dialog.b(r0(), R.style.AppDialog).g(inflate).create();
        // Touching outside does not close the dialog; back still closes it, since cancelable is
        // set true.
        create.setCanceledOnTouchOutside(false);
        Window window = create.getWindow();
        if (window != null) {
            // A transparent window lets the layout's own rounded background show without a square
            // frame behind it.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        return create;
    }
}
