/*
 * Binds the add-word form layout, which has a LinearLayout root. bind checks five children in
 * order and stores three of them as public fields: the cancel button, the confirm button and the
 * word input. The title text and the input layout are only checked. Any null result ends bind with
 * a NullPointerException naming the failing id. inflate builds the layout detached before calling
 * bind.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAddWordFilterBinding implements ViewBinding {
    public final MaterialButton cancelButton;
    public final MaterialButton confirmButton;
    public final TextInputEditText wordEditText;
    public final LinearLayout rootView;

    /**
     * Argument order matters: the first button is stored as cancelButton and the second as
     * confirmButton, matching the order in which bind passes them.
     */
    public FragmentAddWordFilterBinding(LinearLayout linearLayout, MaterialButton materialButton, MaterialButton materialButton2, TextInputEditText textInputEditText) {
        this.rootView = linearLayout;
        this.cancelButton = materialButton;
        this.confirmButton = materialButton2;
        this.wordEditText = textInputEditText;
    }

    public static FragmentAddWordFilterBinding bind(View view) {
        int i = R.id.cancelButton;
        // Results needed later are held in locals, and the null test guards them, so every stored
        // field is non-null.
        MaterialButton materialButton = (MaterialButton) androidx.media3.extractor.a.i(view, R.id.cancelButton);
        if (materialButton != null) {
            i = R.id.confirmButton;
            MaterialButton materialButton2 = (MaterialButton) androidx.media3.extractor.a.i(view, R.id.confirmButton);
            if (materialButton2 != null) {
                i = R.id.confirmSubscriptionTitleTextView;
                if (((TextView) androidx.media3.extractor.a.i(view, R.id.confirmSubscriptionTitleTextView)) != null) {
                    i = R.id.textField;
                    if (((TextInputLayout) androidx.media3.extractor.a.i(view, R.id.textField)) != null) {
                        i = R.id.wordEditText;
                        TextInputEditText textInputEditText = (TextInputEditText) androidx.media3.extractor.a.i(view, R.id.wordEditText);
                        if (textInputEditText != null) {
                            return new FragmentAddWordFilterBinding((LinearLayout) view, materialButton, materialButton2, textInputEditText);
                        }
                    }
                }
            }
        }
        // i holds the id of the first failing check. For example, a missing textField after both
        // buttons and the title pass gives the textField resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentAddWordFilterBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.fragment_add_word_filter, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
