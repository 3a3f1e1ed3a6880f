/*
 * Pairs an event key with an optional Bundle payload, with equality, hashing and toString over
 * exactly those two fields.
 */
package com.app.adTranquilityPro.analytics.domain;

import android.os.Bundle;

import com.google.firebase.crashlytics.internal.model.m0;

public final class GaldeliaAnalyticsEvent {
    private String eventKey;
    private Bundle eventPayload;

    public final String component1() {
        return eventKey;
    }

    @Override
    public String toString() {
        return "GaldeliaAnalyticsEvent(eventKey=" + eventKey + ", eventPayload=" + eventPayload + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GaldeliaAnalyticsEvent)) return false;
        GaldeliaAnalyticsEvent that = (GaldeliaAnalyticsEvent) other;
        if (!m0.h(eventKey, that.eventKey)) return false;
        if (!m0.h(eventPayload, that.eventPayload)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times eventKey's hash plus the payload's hash, or plus 0 when
        // eventPayload is null; a null eventKey throws NullPointerException here.
        int result = eventKey.hashCode();
        result = 31 * result + (eventPayload == null ? 0 : eventPayload.hashCode());
        return result;
    }
}
