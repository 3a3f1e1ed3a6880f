/*
 * Forwards each event's name and parameter bundle directly to FirebaseAnalytics.logEvent, with no
 * local storage or retry in between.
 */
package com.app.adTranquilityPro.analytics.gateway;

import android.os.Bundle;

import com.app.adTranquilityPro.analytics.domain.DefaultAnalyticsEvent;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseAnalyticsGateway implements AnalyticsSink {
    public final FirebaseAnalytics firebase;

    public FirebaseAnalyticsGateway(FirebaseAnalytics firebase) {
        this.firebase = firebase;
    }

    @Override
    public final void track(DefaultAnalyticsEvent event) {
        String name = event.getEventName();
        // The payload bundle is handed over as it is, including when it is null.
        Bundle params = event.getEventPayload();
        this.firebase.logEvent(name, params);
    }
}
