/*
 * Routes taps on the instruction screen's buttons to one of five behaviours, chosen by the action
 * code fixed at construction. The five are opening this app's notification settings, running the
 * subscription interactor and then proceeding, proceeding alone, opening the chat bot, or showing
 * help.
 */
package com.app.adTranquilityPro.onboarding.ui.instructions;

import android.content.Intent;
import android.view.View;

import com.app.adTranquilityPro.chatbot.ui.InstChatBotActivity;
import com.app.adTranquilityPro.onboarding.receiver.NotificationPermissionReceiver;
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch. Codes 0 to 3 each have their own case, and any other value,
     * negative ones included, falls through to showHelp.
     */
    private final int action;

    private final InstructionActivity activity;

    public ActionClickListener(InstructionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Posted before startActivity with a one-second delay, so the receiver's shared
                // permission check runs after the settings screen has been launched rather than at
                // once.
                NotificationPermissionReceiver.handler.postDelayed(NotificationPermissionReceiver.permissionCheckRunnable, 1000L);
                activity.startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS").addFlags(268435456)
                        .putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName()));
                break;
            case 1:
                ((SubscriptionInteractor) activity.subscriptionInteractor.getValue()).execute();
                activity.proceed();
                break;
            case 2:
                activity.proceed();
                break;
            case 3:
                activity.startActivity(new Intent(activity, InstChatBotActivity.class));
                break;
            default:
                activity.showHelp();
                break;
        }
    }
}
