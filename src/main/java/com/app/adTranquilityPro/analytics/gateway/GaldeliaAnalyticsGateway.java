package com.app.adTranquilityPro.analytics.gateway;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;

import com.app.AdTranquilityPro.R;
import com.app.adTranquilityPro.analytics.domain.DefaultAnalyticsEvent;
import com.facebook.c0;
import com.google.firebase.crashlytics.internal.common.k;
import com.google.firebase.crashlytics.internal.common.l;
import com.google.firebase.crashlytics.internal.model.m0;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Sends events to the Galdelia SDK, creating and starting a shared SDK instance.
 */
public final class GaldeliaAnalyticsGateway implements AnalyticsSink {
    public final com.galdelia.android.d galdelia;

    public GaldeliaAnalyticsGateway(Context context) {
        String apiKey = context.getResources().getString(R.string.galdelia_api_key);
        com.galdelia.android.d current = com.galdelia.android.d.r;
        com.galdelia.android.d galdelia;
        // Obtains the SDK singleton, creating it and scheduling its setup on the SDK thread
        if (apiKey == null) {
            galdelia = null;
        } else {
            // The SDK instance is process-wide; later constructions reuse the first one and ignore
            // the new key.
            if (com.galdelia.android.d.r == null) {
                com.galdelia.android.d.r = new com.galdelia.android.d(context, apiKey);
            }
            com.galdelia.android.d instance = com.galdelia.android.d.r;
            Context appContext = instance.e_2;
            c0 paramsSource = new c0(appContext);
            androidx.appcompat.view.h initState = new androidx.appcompat.view.h();
            initState.b = new AtomicBoolean(false);
            initState.d = appContext;
            initState.c = new com.galdelia.android.params.c(appContext, paramsSource);
            instance.i = initState;
            initState.a_3 = new l(instance);
            k initTask = new k(1, instance);
            // The SDK thread is created once and shared, with its handler made lazily from its
            // looper.
            if (io.reactivex.rxjava3.core.g.a_3 == null) {
                com.galdelia.android.utils.threading.a thread = new com.galdelia.android.utils.threading.a("GaldeliaSDKThread",
                        10);
                thread.start();
                io.reactivex.rxjava3.core.g.a_3 = thread;
            }
            com.galdelia.android.utils.threading.a sdkThread = io.reactivex.rxjava3.core.g.a_3;
            if (sdkThread.a == null) {
                Looper looper = sdkThread.getLooper();
                sdkThread.a = new Handler(looper);
            }
            // Setup runs later on the SDK thread, not within this constructor.
            sdkThread.a.post(initTask);
            galdelia = com.galdelia.android.d.r;
        }
        m0.p(galdelia, "getInstance(...)");
        this.galdelia = galdelia;
        galdelia.j();
    }

    @Override
    public final void track(DefaultAnalyticsEvent event) {
        BaseBundle params = event.getEventPayload();
        com.galdelia.android.d sdk = this.galdelia;
        // Without a payload only the event name is sent.
        if (params == null) {
            sdk.k(event.getEventName());
            return;
        }
        // Only the "value" entry is forwarded: strings as is, integers as an int, anything else as
        // text.
        Object value = params.get("value");
        if (value instanceof String) {
            sdk.m(event.getEventName(), (String) value);
        } else if (value instanceof Integer) {
            sdk.l(((Number) value).intValue(), event.getEventName());
        } else if (value != null) {
            sdk.m(event.getEventName(), value.toString());
        }
    }
}
