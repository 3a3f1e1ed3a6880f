/*
 * Calls ShieldAlarmHelper.scheduleShieldOn for the given activity when run, for example when
 * AutoStartToggleListener posts it to a Handler with a 750 ms delay.
 */
package com.app.adTranquilityPro.onboarding.ui.instructions;

import com.app.adTranquilityPro.onboarding.receiver.ShieldAlarmHelper;

public final class ShieldOnRunnable implements Runnable {
    private final int action;

    private final InstructionActivity activity;

    public ShieldOnRunnable(InstructionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Every action value, 0 or any other, reaches the same call.
        switch (action) {
            case 0:
                ShieldAlarmHelper.scheduleShieldOn(activity);
                break;
            default:
                ShieldAlarmHelper.scheduleShieldOn(activity);
                break;
        }
    }
}
