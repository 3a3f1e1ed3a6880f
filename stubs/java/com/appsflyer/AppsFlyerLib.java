// Stand-in for the AppsFlyer SDK, which can't run here: keeps the listener it is given and logs the
// dev key and the tracking start; with no AppsFlyer server here, tracking reports that the
// conversion data could not be had.
package com.appsflyer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyerLib";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public volatile AppsFlyerConversionListener conversionListener;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String key, AppsFlyerConversionListener listener, Context context) {
        conversionListener = listener;
        Log.i(TAG, "init with dev key " + key);
        return this;
    }

    public void startTracking(Context context) {
        Log.i(TAG, "tracking started for " + context.getPackageName());
        AppsFlyerConversionListener listener = conversionListener;
        if (listener != null) {
            // The failure is posted to the main Looper, so it arrives after startTracking returns;
            // the real SDK can report success.
            new Handler(Looper.getMainLooper()).post(
                    () -> listener.onConversionDataFail("no AppsFlyer server to ask here"));
        }
    }
}
