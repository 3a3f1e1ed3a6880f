/*
 * Binds the refund-selection dialog layout, whose root is a ScrollView. bind requires three
 * children to return non-null in this order: an edit text, its input layout and a radio group. It
 * then keeps only the root. inflate builds the layout detached from any parent and passes it to
 * bind.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ChatbotRefundSelectDialogBinding implements ViewBinding {
    public final ScrollView rootView;

    public ChatbotRefundSelectDialogBinding(ScrollView scrollView) {
        this.rootView = scrollView;
    }

    public static ChatbotRefundSelectDialogBinding bind(View view) {
        // i tracks the id under test, so the exception below reports the first one missing. After
        // a failure, later ids are never checked.
        int i = R.id.refundEditDialog;
        if (((TextInputEditText) androidx.media3.extractor.a.i(view, R.id.refundEditDialog)) != null) {
            i = R.id.refundTextCont;
            if (((TextInputLayout) androidx.media3.extractor.a.i(view, R.id.refundTextCont)) != null) {
                i = R.id.server_rf_gr;
                if (((RadioGroup) androidx.media3.extractor.a.i(view, R.id.server_rf_gr)) != null) {
                    return new ChatbotRefundSelectDialogBinding((ScrollView) view);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ChatbotRefundSelectDialogBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent the root is not attached, so the caller must add getRoot to a
        // hierarchy itself.
        return bind(layoutInflater.inflate(R.layout.chatbot_refund_select_dialog, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
