/*
 * Binds the item_phone_support_dialog layout, keeping the ConstraintLayout root and callButton.
 * bind checks callButton, description and title in that order and throws for the first one that
 * returns null. inflate hands a parentless inflation of the layout to bind.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;
import com.google.android.material.button.MaterialButton;

public final class ItemPhoneSupportDialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton callButton;

    public ItemPhoneSupportDialogBinding(@NonNull ConstraintLayout constraintLayout,
                                          @NonNull MaterialButton materialButton) {
        this.rootView = constraintLayout;
        this.callButton = materialButton;
    }

    @NonNull
    public static ItemPhoneSupportDialogBinding bind(@NonNull View view) {
        int i = R.id.callButton;
        MaterialButton materialButton = (MaterialButton) androidx.media3.extractor.a.i(view, R.id.callButton);
        if (materialButton != null) {
            // description and title must be present but are only null-checked; only callButton
            // reaches the constructor.
            i = R.id.description;
            if (((TextView) androidx.media3.extractor.a.i(view, R.id.description)) != null) {
                // title is read from the de.blinkt.openvpn resource class rather than the app's R,
                // the same id the offer dialog binding checks.
                i = de.blinkt.openvpn.R.id.title;
                if (((TextView) androidx.media3.extractor.a.i(view, de.blinkt.openvpn.R.id.title)) != null) {
                    // The root is cast to ConstraintLayout only after all three checks pass.
                    return new ItemPhoneSupportDialogBinding((ConstraintLayout) view, materialButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemPhoneSupportDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.item_phone_support_dialog, null, false));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
