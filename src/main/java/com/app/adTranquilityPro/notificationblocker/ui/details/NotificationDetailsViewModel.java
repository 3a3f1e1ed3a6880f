package com.app.adTranquilityPro.notificationblocker.ui.details;

import androidx.lifecycle.y0;

import com.app.adTranquilityPro.notificationblocker.domain.BlockerStateHolder;

/**
 * Keeps the id of the notification to show and the shared blocker state holder.
 */
public final class NotificationDetailsViewModel extends y0 {
    public final long notificationId;
    public final BlockerStateHolder stateHolder;

    public NotificationDetailsViewModel(long notificationId, BlockerStateHolder stateHolder) {
        this.notificationId = notificationId;
        this.stateHolder = stateHolder;
    }
}
