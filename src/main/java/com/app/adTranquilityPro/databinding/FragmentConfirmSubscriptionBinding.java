/*
 * Binds the subscription-confirmation layout: a LinearLayout holding a confirm button, two text
 * views, an email input inside an input layout and a progress bar. bind checks six ids in a fixed
 * order and keeps three results as public fields with the root: the button, the email field and
 * the progress bar. The first null result stops bind with a NullPointerException naming that id.
 * inflate builds the layout without a parent and passes it to bind.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentConfirmSubscriptionBinding implements ViewBinding {
    public final MaterialButton confirmButton;
    public final TextInputEditText emailEditText;
    public final ProgressBar progressBar;
    public final LinearLayout rootView;

    /**
     * Parameters come in the order root, button, email field, progress bar, which is the same
     * order bind supplies them.
     */
    public FragmentConfirmSubscriptionBinding(LinearLayout linearLayout, MaterialButton materialButton, TextInputEditText textInputEditText, ProgressBar progressBar2) {
        this.rootView = linearLayout;
        this.confirmButton = materialButton;
        this.emailEditText = textInputEditText;
        this.progressBar = progressBar2;
    }

    public static FragmentConfirmSubscriptionBinding bind(View view) {
        // i is set before each check so that the throw below reports the id that failed. For
        // instance, it reports R.id.progressBar if the first four checks pass and the fifth
        // returns null.
        int i = R.id.confirmButton;
        MaterialButton materialButton = (MaterialButton) androidx.media3.extractor.a.i(view, R.id.confirmButton);
        if (materialButton != null) {
            i = R.id.confirmSubscriptionDescriptionTextView;
            if (((TextView) androidx.media3.extractor.a.i(view, R.id.confirmSubscriptionDescriptionTextView)) != null) {
                i = R.id.confirmSubscriptionTitleTextView;
                if (((TextView) androidx.media3.extractor.a.i(view, R.id.confirmSubscriptionTitleTextView)) != null) {
                    i = R.id.emailEditText;
                    TextInputEditText textInputEditText = (TextInputEditText) androidx.media3.extractor.a.i(view, R.id.emailEditText);
                    if (textInputEditText != null) {
                        i = R.id.progressBar;
                        ProgressBar progressBar2 = (ProgressBar) androidx.media3.extractor.a.i(view, R.id.progressBar);
                        if (progressBar2 != null) {
                            i = R.id.textField;
                            // textField is checked last even though it is not stored, so its
                            // absence still makes bind fail.
                            if (((TextInputLayout) androidx.media3.extractor.a.i(view, R.id.textField)) != null) {
                                return new FragmentConfirmSubscriptionBinding((LinearLayout) view, materialButton, textInputEditText, progressBar2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentConfirmSubscriptionBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.fragment_confirm_subscription, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
