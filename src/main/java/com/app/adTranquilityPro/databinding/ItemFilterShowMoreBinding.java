/*
 * Wraps the item_filter_show_more layout, whose root is itself a TextView and the only field.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;

public final class ItemFilterShowMoreBinding implements ViewBinding {

    @NonNull
    public final TextView rootView;

    public ItemFilterShowMoreBinding(@NonNull TextView textView) {
        this.rootView = textView;
    }

    @NonNull
    public static ItemFilterShowMoreBinding bind(@NonNull View view) {
        // There are no child views to check; the only test is on the view itself. A null view
        // throws NullPointerException with the message rootView, and a non-TextView fails the cast
        // with ClassCastException.
        if (view != null) {
            return new ItemFilterShowMoreBinding((TextView) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemFilterShowMoreBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.item_filter_show_more, null, false));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
