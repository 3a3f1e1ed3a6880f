/*
 * An EventModel carrying one boolean, enabled, which is fixed at construction and read by
 * event-bus subscribers.
 */
package com.app.adTranquilityPro.notificationblocker.domain;

import com.app.adTranquilityPro.app.eventbus.eventmodels.EventModel;

public final class BlockerStateChangedEvent implements EventModel {
    public final boolean enabled;

    public BlockerStateChangedEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
