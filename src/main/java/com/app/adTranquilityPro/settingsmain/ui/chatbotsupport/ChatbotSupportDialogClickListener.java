/*
 * Handles the button taps of an AlertDialog owned by a ChatbotSupportActivity. Every tap first
 * cancels the dialog. Then type 0 sends the user on to the plans screen, and any other type
 * resumes the refund flow in the activity.
 */
package com.app.adTranquilityPro.settingsmain.ui.chatbotsupport;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.app.adTranquilityPro.subscriptions.domain.SubscriptionFilterType;
import com.app.adTranquilityPro.subscriptions.ui.plans.PlansActivity;
import com.google.firebase.crashlytics.internal.model.m0;

public final class ChatbotSupportDialogClickListener implements View.OnClickListener {
    public final int type;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final ChatbotSupportActivity activity;

    /**
     * The parameter order is dialog, activity, type, while the fields list type first, so callers
     * must pass the int last.
     */
    public ChatbotSupportDialogClickListener(androidx.appcompat.app.AlertDialog dialog, ChatbotSupportActivity activity, int type) {
        this.type = type;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Dialog dialog = this.dialog;
        ChatbotSupportActivity activity = this.activity;
        switch (type) {
            case 0: {
                // Opens the plans screen with the retention filter
                m0.q(activity, "this$0");
                dialog.cancel();
                Intent intent = new Intent(activity, PlansActivity.class);
                // The filter travels as an Intent extra, so this key text must match the key the
                // receiving screen reads.
                intent.putExtra("KEY_FILTER_CRITERIA_EXTRA", SubscriptionFilterType.RETAIN);
                activity.startActivity(intent);
                return;
            }
            default: {
                m0.q(activity, "this$0");
                dialog.cancel();
                // continueRefund runs only after the dialog is cancelled, so the refund step goes
                // on with this dialog already closed.
                activity.continueRefund();
                return;
            }
        }
    }
}
