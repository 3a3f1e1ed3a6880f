/*
 * Builds an analytics event whose built Bundle always holds the user email, the timestamp, a fresh
 * random eventId and the app version name and code. Sinks read the key and that Bundle through
 * getEventName and getEventPayload. Equality, hashing and toString use the key, email, time and
 * the caller's Bundle, which is null if none was given, not the built one.
 */
package com.app.adTranquilityPro.analytics.domain;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.google.firebase.crashlytics.internal.model.m0;

import java.util.UUID;

public final class DefaultAnalyticsEvent {
    private final String eventKey;
    private final String userEmail;
    private final long time;
    private final Bundle payload;
    private final Bundle eventPayload;
    public DefaultAnalyticsEvent(String eventKey, long time, String userEmail, Bundle eventPayload) {
        this.eventKey = eventKey;
        this.userEmail = userEmail;
        this.time = time;
        this.payload = eventPayload;

        Bundle b = this.payload;
        // A caller's Bundle is changed in place: the five entries are added, overwriting any keys
        // of the same names, and that same object becomes eventPayload. For example a Bundle
        // holding only screen ends with six entries.
        if(!(b == null)) {
            this.payload.putString("email", this.userEmail);
            this.payload.putLong("timestamp", this.time);
            this.payload.putString("eventId", UUID.randomUUID().toString());

            this.payload.putString("versionName", "1.7.4");
            this.payload.putInt("versionCode", 244);
        }
        else{
            // With no caller Bundle a new one of exactly these five entries is made, and payload
            // stays null.
            this.eventPayload = BundleKt.bundleOf(new kotlin.Pair<>("email", this.userEmail), new kotlin.Pair<>("timestamp", this.time), new kotlin.Pair<>("eventId", UUID.randomUUID().toString()), new kotlin.Pair<>("versionName", "1.7.4"), new kotlin.Pair<>("versionCode", 244));
            return;
        }
        this.eventPayload = b;
    }

    public final Bundle getEventPayload() {
        return eventPayload;
    }

    public final String getEventKey() {
        return eventKey;
    }

    /** The event key, under the name the sinks read it by. */
    public final String getEventName() {
        return eventKey;
    }

    public final String component1() {
        return eventKey;
    }

    @Override
    public String toString() {
        return "DefaultAnalyticsEvent(eventKey=" + eventKey + ", userEmail=" + userEmail + ", time=" + time + ", payload=" + payload + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DefaultAnalyticsEvent)) return false;
        DefaultAnalyticsEvent that = (DefaultAnalyticsEvent) other;
        if (!m0.h(eventKey, that.eventKey)) return false;
        if (!m0.h(userEmail, that.userEmail)) return false;
        if (this.time != that.time) return false;
        if (!m0.h(payload, that.payload)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // eventKey and userEmail must be non-null, or these hashCode calls throw
        // NullPointerException.
        int result = eventKey.hashCode();
        result = 31 * result + userEmail.hashCode();
        result = 31 * result + Long.hashCode(time);
        result = 31 * result + (payload == null ? 0 : payload.hashCode());
        return result;
    }
}
