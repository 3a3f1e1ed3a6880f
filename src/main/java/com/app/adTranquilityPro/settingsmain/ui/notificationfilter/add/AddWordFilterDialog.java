/*
 * Dialog fragment with one text field for entering a filter word. onCreateDialog inflates the form
 * and makes Cancel dismiss. It gives Confirm to a ClickHandler built from this fragment, the code
 * 9 and the binding, and clears the field's error on each edit. The dialog uses the AppDialog
 * style and a transparent window, so only the layout's own drawing shows.
 */
package com.app.adTranquilityPro.settingsmain.ui.notificationfilter.add;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.DialogFragment;

import com.app.AdTranquilityPro.R;
import com.app.adTranquilityPro.app.ui.confirm.ClickHandler;
import com.app.adTranquilityPro.databinding.FragmentAddWordFilterBinding;
import com.google.firebase.crashlytics.internal.model.m0;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddWordFilterDialog extends DialogFragment {
    /**
     * Public callback that takes a String; it holds NullCheckStringAction's shared instance until
     * a caller assigns another.
     */
    public Function1<String, Unit> onConfirm = NullCheckStringAction.Companion.getInstance();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setCancelable(true);
        // The null check covers the case where no dialog has been created yet at this point.
        final Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(true);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View inflate = getLayoutInflater().inflate(R.layout.fragment_add_word_filter, null);
        m0.n(inflate);
        FragmentAddWordFilterBinding bind = FragmentAddWordFilterBinding.bind(inflate);

        bind.cancelButton.setOnClickListener(v -> dismiss());

        bind.confirmButton.setOnClickListener(new ClickHandler(this, 9, bind));

        TextView textView = bind.wordEditText;
        m0.p(textView, "wordEditText");
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit drops any error set earlier, so a stale message doesn't stay while
                // the user retypes.
                bind.wordEditText.setError(null);
            }
        });

        Dialog create = new MaterialAlertDialogBuilder(requireContext(), R.style.AppDialog).setView(inflate).create();
        // A tap outside the dialog doesn't close it, though the dialog stays cancelable by other
        // means such as Back.
        create.setCanceledOnTouchOutside(false);
        Window window = create.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        return create;
    }
}
