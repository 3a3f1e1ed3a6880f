/*
 * Dialog cancel handler bound to the support chat screen. When a dialog is cancelled, it resets
 * the toolbar title to the support string.
 */
package com.app.adTranquilityPro.settingsmain.ui.chatbotsupport;

import android.content.DialogInterface;

import com.app.AdTranquilityPro.R;
import com.google.firebase.crashlytics.internal.model.m0;

public final class ChatbotCancelListener implements DialogInterface.OnCancelListener {

    public final ChatbotSupportActivity activity;
    /**
     * Selects a switch branch in onCancel. Branches 0, 1 and default run identical steps, so every
     * value, including unknown ones, ends in the same title update.
     */
    public final int action;

    public ChatbotCancelListener(ChatbotSupportActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        com.google.android.gms.common.internal.l statusFormatter;

        switch (this.action) {
            case 0:
                statusFormatter = ChatbotSupportActivity.statusFormatter;

                ChatbotSupportActivity activity = this.activity;
                m0.q(activity, "this$0");
                // The title is read from resources on each call, so it follows the current locale.
                activity.setToolbarTitle(activity.getString(R.string.inst_support));
                break;
            case 1:
                statusFormatter = ChatbotSupportActivity.statusFormatter;

                activity = this.activity;
                m0.q(activity, "this$0");
                activity.setToolbarTitle(activity.getString(R.string.inst_support));
                break;
            default:
                statusFormatter = ChatbotSupportActivity.statusFormatter;

                activity = this.activity;
                m0.q(activity, "this$0");
                activity.setToolbarTitle(activity.getString(R.string.inst_support));
        }
    }
}
