/*
 * Binds the item_chatbot_settings_dialog layout, keeping just the LinearLayout root. bind requires
 * the setChatSupport and setEmailSupport cards, in that order, before it builds the object.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemChatbotSettingsDialogBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    public ItemChatbotSettingsDialogBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @NonNull
    public static ItemChatbotSettingsDialogBinding bind(@NonNull View view) {
        // Both cards are only null-checked; if setChatSupport gives null, the search stops and
        // setEmailSupport is never looked up.
        int i = R.id.setChatSupport;
        if (((MaterialCardView) androidx.media3.extractor.a.i(view, R.id.setChatSupport)) != null) {
            i = R.id.setEmailSupport;
            if (((MaterialCardView) androidx.media3.extractor.a.i(view, R.id.setEmailSupport)) != null) {
                // The cast to LinearLayout throws ClassCastException for any other root type,
                // rather than the NullPointerException used for missing views.
                return new ItemChatbotSettingsDialogBinding((LinearLayout) view);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemChatbotSettingsDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The parentless inflation goes straight through bind, so it gets the same two checks.
        return bind(layoutInflater.inflate(R.layout.item_chatbot_settings_dialog, null, false));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
