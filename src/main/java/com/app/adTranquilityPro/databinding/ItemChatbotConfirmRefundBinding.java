/*
 * Binds the item_chatbot_confirm_refund layout while keeping only its ScrollView root. bind
 * requires eight ids to be present: the confirmRefund button, three custStripe text and container
 * pairs, and the stripePlan card. It then discards every child reference, so the binding exposes
 * getRoot and no child view.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemChatbotConfirmRefundBinding implements ViewBinding {
    public final ScrollView rootView;

    /**
     * The constructor takes only the root and does no checking of its own; the presence of the
     * children is verified solely in bind.
     */
    public ItemChatbotConfirmRefundBinding(ScrollView scrollView) {
        this.rootView = scrollView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemChatbotConfirmRefundBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.item_chatbot_confirm_refund, null, false));
    }

    public static ItemChatbotConfirmRefundBinding bind(View view) {
        // i records the id under test so the throw can name it. The order is confirmRefund, then
        // the Desc, Email and Plan custStripe pairs, then stripePlan, and the first null ends the
        // chain.
        int i = R.id.confirmRefund;
        if (((MaterialButton) androidx.media3.extractor.a.i(view, R.id.confirmRefund)) != null) {
            i = R.id.custStripeDesc;
            if (((TextView) androidx.media3.extractor.a.i(view, R.id.custStripeDesc)) != null) {
                i = R.id.custStripeDescCont;
                if (((LinearLayout) androidx.media3.extractor.a.i(view, R.id.custStripeDescCont)) != null) {
                    i = R.id.custStripeEmail;
                    if (((TextView) androidx.media3.extractor.a.i(view, R.id.custStripeEmail)) != null) {
                        i = R.id.custStripeEmailCont;
                        if (((LinearLayout) androidx.media3.extractor.a.i(view, R.id.custStripeEmailCont)) != null) {
                            i = R.id.custStripePlan;
                            if (((TextView) androidx.media3.extractor.a.i(view, R.id.custStripePlan)) != null) {
                                i = R.id.custStripePlanCont;
                                if (((LinearLayout) androidx.media3.extractor.a.i(view, R.id.custStripePlanCont)) != null) {
                                    i = R.id.stripePlan;
                                    if (((MaterialCardView) androidx.media3.extractor.a.i(view, R.id.stripePlan)) != null) {
                                        // This is reached only when all eight checks pass. The
                                        // cast to ScrollView throws ClassCastException if the
                                        // layout root is another class.
                                        return new ItemChatbotConfirmRefundBinding((ScrollView) view);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any of the eight failed checks ends here, with the resource name of i appended to the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
