/*
 * One cancel handler shared by two screens and chosen by mode. Mode 0 treats host as the chatbot
 * screen and resets its toolbar title to the support string. Any other mode treats host as the
 * instruction screen, marks the onboarding video as seen, then asks for notification permission.
 */
package com.app.adTranquilityPro.chatbot.ui;

import android.content.DialogInterface;

import com.app.AdTranquilityPro.R;
import com.app.adTranquilityPro.onboarding.ui.instructions.InstructionActivity;
import com.google.firebase.crashlytics.internal.model.m0;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final androidx.appcompat.app.AppCompatActivity host;
    public final int mode;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0:
                // The cast throws ClassCastException if host is not an InstChatBotActivity, so the
                // mode given to the constructor must match the host passed with it.
                InstChatBotActivity activity = (InstChatBotActivity) this.host;
                m0.q(activity, "this$0");
                String msg = activity.getString(R.string.inst_support);
                m0.p(msg, "getString(...)");
                activity.getBinding().toolbar.setTitle((CharSequence) msg);
                break;
            default:
                InstructionActivity obj = (InstructionActivity) this.host;
                m0.q(obj, "this$0");
                // The video is marked seen before the permission request starts.
                obj.getOnboardingState().markVideoSeen();
                obj.requestNotificationPermission();
                break;
        }

    }

    public CancelListener(androidx.appcompat.app.AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }
}
