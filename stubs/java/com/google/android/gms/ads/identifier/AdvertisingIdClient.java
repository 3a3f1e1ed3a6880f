// Stand-in for the Google Play services advertising id client, which can't run here: the id is a
// random UUID made once and kept in the app's SharedPreferences file "ad_id_stand_in", so it stays
// the same; ad tracking is not limited.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.IOException;
import java.util.UUID;

public class AdvertisingIdClient {
    private static final String PREFS = "ad_id_stand_in";
    private static final String KEY_ID = "ad_id";

    private AdvertisingIdClient() {
    }

    /**
     * No main-thread check here, unlike Play services, which throws IllegalStateException when
     * called on the main thread; the IOException is declared but never thrown.
     */
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id;
        synchronized (AdvertisingIdClient.class) {
            id = prefs.getString(KEY_ID, null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString(KEY_ID, id).commit();
                Log.i("AdvertisingIdClient", "new advertising id " + id);
            }
        }
        return new Info(id, false);
    }

    public static final class Info {
        private final String advertisingId;
        private final boolean limitAdTrackingEnabled;

        public Info(String advertisingId, boolean limitAdTrackingEnabled) {
            this.advertisingId = advertisingId;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return advertisingId;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
