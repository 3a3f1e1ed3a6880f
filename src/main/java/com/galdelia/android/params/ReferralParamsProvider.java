/*
 * Decides whether an outgoing event map gets referrer data. Once a stored flag says the install
 * referrer was sent, events pass through untouched. Otherwise each non-null callback is handed the
 * same map, which is then returned.
 */
package com.galdelia.android.params;

import android.content.Context;
import android.util.Log;

import com.facebook.c0;
import com.galdelia.android.params.base.BaseParamsProcessor;

import java.util.HashMap;
import java.util.Map;

public final class ReferralParamsProvider extends BaseParamsProcessor {

    public final Context context;
    public final c0 prefs;

    public com.facebook.e primaryCallback;
    public com.facebook.e secondaryCallback;

    public ReferralParamsProvider(Context context, c0 prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    @Override
    public final Map addReferrerParams(HashMap event) {
        // If the install referrer has already been sent, there is nothing to add.
        try {
            // A stored value of another type throws ClassCastException, which is only logged, so
            // the event then goes on to the callbacks as if the flag were unset.
            if (prefs.a.getBoolean("galdeliaInstallReferrerSent", false)) {
                return event;
            }
        } catch (ClassCastException e) {
            Log.e("Galdelia", "Tried to retrieve value from shared prefs but got " + e.getLocalizedMessage());
        }

        if (primaryCallback != null) {
            primaryCallback.b(event);
        }

        if (this.secondaryCallback != null) {
            secondaryCallback.b(event);
        }

        return event;
    }
}
