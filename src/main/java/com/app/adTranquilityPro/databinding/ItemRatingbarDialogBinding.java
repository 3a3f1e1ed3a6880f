/*
 * Binds the item_ratingbar_dialog layout with only its LinearLayout root as a field. bind requires
 * the ratingDialog RatingBar, and inflate routes a parentless inflation through bind.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;

public final class ItemRatingbarDialogBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * Stores only the root; the RatingBar that bind requires is not reachable through this object
     * except via getRoot.
     */
    public ItemRatingbarDialogBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @NonNull
    public static ItemRatingbarDialogBinding bind(@NonNull View view) {
        // With a single required child, the message id is fixed to ratingDialog; the cast to
        // LinearLayout runs only after this check passes.
        if (((RatingBar) androidx.media3.extractor.a.i(view, R.id.ratingDialog)) != null) {
            return new ItemRatingbarDialogBinding((LinearLayout) view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ratingDialog)));
    }

    @NonNull
    public static ItemRatingbarDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.item_ratingbar_dialog, null, false));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
