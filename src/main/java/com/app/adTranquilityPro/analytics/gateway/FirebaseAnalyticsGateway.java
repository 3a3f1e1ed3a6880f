package com.app.adTranquilityPro.analytics.gateway;

import android.os.Bundle;

import com.app.adTranquilityPro.analytics.domain.DefaultAnalyticsEvent;
import com.google.android.gms.internal.measurement.d1;
import com.google.android.gms.internal.measurement.o1;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Forwards each event straight to Firebase Analytics with its payload as parameters.
 */
public final class FirebaseAnalyticsGateway implements AnalyticsSink {
    public final FirebaseAnalytics firebase;

    public FirebaseAnalyticsGateway(FirebaseAnalytics firebase) {
        this.firebase = firebase;
    }

    @Override
    public final void track(DefaultAnalyticsEvent event) {
        String name = event.getEventName();
        Bundle params = event.getEventPayload();
        d1 measurement = this.firebase.a;
        measurement.getClass();
        // The event is queued on the Firebase SDK's own executor, so track returns without
        // waiting.
        measurement.b(new o1(measurement, null, name, params, false));
    }
}
