/*
 * Reads the SDK key from string resources, obtains the instance in the constructor and calls its j
 * method before any event is tracked. Only the payload's value entry is passed on, and track picks
 * among the instance's k, l and m calls by that entry's type.
 */
package com.app.adTranquilityPro.analytics.gateway;

import android.content.Context;
import android.os.BaseBundle;

import com.app.AdTranquilityPro.R;
import com.app.adTranquilityPro.analytics.domain.DefaultAnalyticsEvent;
import com.google.firebase.crashlytics.internal.model.m0;

/**
 * Sends events to the Galdelia SDK, creating and starting a shared SDK instance.
 */
public final class GaldeliaAnalyticsGateway implements AnalyticsSink {
    public final com.galdelia.android.d galdelia;

    public GaldeliaAnalyticsGateway(Context context) {
        String apiKey = context.getResources().getString(R.string.galdelia_api_key);
        // Obtains the SDK singleton, creating it and scheduling its setup on the SDK thread
        com.galdelia.android.d galdelia = com.galdelia.android.d.getInstance(context, apiKey);
        m0.p(galdelia, "getInstance(...)");
        this.galdelia = galdelia;
        galdelia.j();
    }

    @Override
    public final void track(DefaultAnalyticsEvent event) {
        BaseBundle params = event.getEventPayload();
        com.galdelia.android.d sdk = this.galdelia;
        if (params == null) {
            sdk.k(event.getEventName());
            return;
        }
        // Other payload keys are ignored. A Long 5 is not an Integer, so it reaches m as the text
        // "5". A missing key or a null value falls back to k with the name alone.
        Object value = params.get("value");
        if (value instanceof String) {
            sdk.m(event.getEventName(), (String) value);
        } else if (value instanceof Integer) {
            sdk.l(((Number) value).intValue(), event.getEventName());
        } else if (value != null) {
            sdk.m(event.getEventName(), value.toString());
        } else {
            sdk.k(event.getEventName());
        }
    }
}
