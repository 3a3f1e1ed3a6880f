/*
 * Binds the item_filter_word layout: a LinearLayout root and one TextView, nameTextView. bind
 * makes a single check, and inflate runs a parentless inflation through it.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;

public final class ItemFilterWordBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView nameTextView;

    public ItemFilterWordBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.nameTextView = textView;
    }

    @NonNull
    public static ItemFilterWordBinding bind(@NonNull View view) {
        // With only one required view there is no i to track, so the id in the message is fixed to
        // nameTextView.
        TextView textView = (TextView) androidx.media3.extractor.a.i(view, R.id.nameTextView);
        if (textView != null) {
            // The root cast happens only after the child check, so a missing nameTextView is
            // reported before a wrong root type.
            return new ItemFilterWordBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.nameTextView)));
    }

    @NonNull
    public static ItemFilterWordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The layout is inflated with no parent, so its root's layout_ attributes are not applied
        // until a caller attaches it.
        return bind(layoutInflater.inflate(R.layout.item_filter_word, null, false));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
