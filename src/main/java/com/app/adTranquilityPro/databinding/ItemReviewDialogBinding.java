/*
 * Binds the item_review_dialog layout, keeping only its LinearLayout root. bind requires the
 * reviewTextDialog TextInputLayout and the reviewTextEditDialog TextInputEditText but stores
 * neither. inflate passes a parentless inflation through bind.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemReviewDialogBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    public ItemReviewDialogBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @NonNull
    public static ItemReviewDialogBinding bind(@NonNull View view) {
        // reviewTextDialog is checked first; if it gives null, reviewTextEditDialog is never
        // looked up and the message names reviewTextDialog.
        int i = R.id.reviewTextDialog;
        if (((TextInputLayout) androidx.media3.extractor.a.i(view, R.id.reviewTextDialog)) != null) {
            i = R.id.reviewTextEditDialog;
            if (((TextInputEditText) androidx.media3.extractor.a.i(view, R.id.reviewTextEditDialog)) != null) {
                // The cast to LinearLayout runs only after both checks pass.
                return new ItemReviewDialogBinding((LinearLayout) view);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemReviewDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.item_review_dialog, null, false));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
