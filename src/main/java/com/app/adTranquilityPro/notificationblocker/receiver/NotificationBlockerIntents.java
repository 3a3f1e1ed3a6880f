package com.app.adTranquilityPro.notificationblocker.receiver;

import android.content.Context;
import android.content.Intent;

import com.app.adTranquilityPro.onboarding.ui.instructions.InstructionActivity;

/**
 * Intents into the notification blocker's set-up: the instructions screen with every step (the
 * notification permission, the listener access, the auto-start panel), which hands on to the main
 * screen once access is on.
 */
public final class NotificationBlockerIntents {
    private NotificationBlockerIntents() {
    }

    /** After sign-in or a purchase that includes the notification blocker. */
    public static Intent createIntent(Context context) {
        return new Intent(context, InstructionActivity.class);
    }

    /** From the splash screen when the instructions are still to be done. */
    public static Intent instructionIntent(Context context) {
        return new Intent(context, InstructionActivity.class);
    }
}
