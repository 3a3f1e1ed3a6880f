// Stand-in for the AppsFlyer SDK, which can't run here: keeps the dev key, listener and tracking
// state it is given and logs them; with no AppsFlyer server here, tracking reports that the
// conversion data could not be had.
package com.appsflyer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyerLib";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    /** Read back by tests. */
    public volatile String devKey;
    public volatile AppsFlyerConversionListener conversionListener;
    public volatile boolean tracking;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String key, AppsFlyerConversionListener listener, Context context) {
        devKey = key;
        conversionListener = listener;
        Log.i(TAG, "init with dev key " + key);
        return this;
    }

    public void startTracking(Context context) {
        tracking = true;
        Log.i(TAG, "tracking started for " + context.getPackageName());
        AppsFlyerConversionListener listener = conversionListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> listener.onConversionDataFail("no AppsFlyer server to ask here"));
        }
    }
}
