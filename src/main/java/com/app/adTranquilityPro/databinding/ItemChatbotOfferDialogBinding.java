/*
 * Binds the item_chatbot_offer_dialog layout, keeping the two MaterialButtons and the price text
 * as fields. bind checks six ids in a fixed order and stores three of them plus the
 * ConstraintLayout root. inflate builds the layout without a parent and routes it through bind, so
 * both entry points apply the same checks.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;
import com.google.android.material.button.MaterialButton;

public final class ItemChatbotOfferDialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton negativeButton;

    @NonNull
    public final MaterialButton offerButton;

    @NonNull
    public final AppCompatTextView textWithPrice;

    public ItemChatbotOfferDialogBinding(@NonNull ConstraintLayout constraintLayout,
                                          @NonNull MaterialButton materialButton,
                                          @NonNull MaterialButton materialButton2,
                                          @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.negativeButton = materialButton;
        this.offerButton = materialButton2;
        this.textWithPrice = appCompatTextView;
    }

    @NonNull
    public static ItemChatbotOfferDialogBinding bind(@NonNull View view) {
        // descriptionItem1 and descriptionItem3 must be present, but they are only null-checked
        // and not kept.
        int i = R.id.descriptionItem1;
        if (((AppCompatTextView) androidx.media3.extractor.a.i(view, R.id.descriptionItem1)) != null) {
            i = R.id.descriptionItem3;
            if (((AppCompatTextView) androidx.media3.extractor.a.i(view, R.id.descriptionItem3)) != null) {
                i = R.id.negativeButton;
                MaterialButton materialButton = (MaterialButton) androidx.media3.extractor.a.i(view, R.id.negativeButton);
                if (materialButton != null) {
                    i = R.id.offerButton;
                    MaterialButton materialButton2 = (MaterialButton) androidx.media3.extractor.a.i(view, R.id.offerButton);
                    if (materialButton2 != null) {
                        i = R.id.textWithPrice;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.media3.extractor.a.i(view, R.id.textWithPrice);
                        if (appCompatTextView != null) {
                            // This id comes from the de.blinkt.openvpn resource class, not the
                            // app's own R, so a miss here is reported under that resource's name.
                            i = de.blinkt.openvpn.R.id.title;
                            if (((TextView) androidx.media3.extractor.a.i(view, de.blinkt.openvpn.R.id.title)) != null) {
                                // The two MaterialButton arguments share a type, so their order
                                // alone decides which one becomes negativeButton and which
                                // offerButton.
                                return new ItemChatbotOfferDialogBinding((ConstraintLayout) view, materialButton, materialButton2, appCompatTextView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some check returned null; i still holds the id of that check.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemChatbotOfferDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The root is inflated with no parent, so its layout_ attributes wait until a caller
        // attaches it.
        return bind(layoutInflater.inflate(R.layout.item_chatbot_offer_dialog, null, false));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
