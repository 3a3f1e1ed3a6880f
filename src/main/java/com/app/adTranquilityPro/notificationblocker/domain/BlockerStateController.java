package com.app.adTranquilityPro.notificationblocker.domain;

import android.content.Context;
import android.content.Intent;

import com.app.adTranquilityPro.notificationblocker.service.BlockerStateForegroundService;

public final class BlockerStateController {
    public final Context context;

    public BlockerStateController(Context context) {
        this.context = context;
    }

    /**
     * Does nothing when disabled; it only starts the service and never stops a running one.
     */
    public final void startServiceIfEnabled(boolean enabled) {
        if (!enabled) {
            return;
        }
        Context serviceContext = this.context;
        // A started foreground service must call startForeground soon after, or the system stops
        // it.
        serviceContext.startForegroundService(new Intent(serviceContext, BlockerStateForegroundService.class));
    }

    /**
     * Called when the notification listener service is destroyed: while the subscription is
     * active, the blocker's foreground service is started again so blocking stays alive;
     * otherwise it is stopped, with its ongoing notification.
     */
    public final void onServiceDestroyed(boolean subscriptionActive) {
        if (subscriptionActive) {
            startServiceIfEnabled(true);
        } else {
            stopService();
        }
    }

    /** Stops the blocker's foreground service (and so its ongoing notification). */
    public final void stopService() {
        context.stopService(new Intent(context, BlockerStateForegroundService.class));
    }
}
