/*
 * Builds the explicit intent that callers start to open the instruction screen.
 */
package com.app.adTranquilityPro.notificationblocker.receiver;

import android.content.Context;
import android.content.Intent;

import com.app.adTranquilityPro.onboarding.ui.instructions.InstructionActivity;

/**
 * Intents that lead to the notification blocker's set-up (the instruction screen: permissions
 * and notification access).
 */
public final class NotificationBlockerIntents {
    private NotificationBlockerIntents() {
    }

    /** The instruction screen, after sign-in or a purchase of a plan with the notification blocker. */
    public static Intent createIntent(Context context) {
        // An explicit component intent with no flags or extras. Starting it from a non-activity
        // context needs FLAG_ACTIVITY_NEW_TASK, which the caller would have to add.
        return new Intent(context, InstructionActivity.class);
    }
}
