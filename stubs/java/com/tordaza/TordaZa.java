// Stand-in for the TordaZa session-recording SDK, which can't run here: records nothing, keeps the
// recording state, key and user identifier it is given in static fields and logs them.
package com.tordaza;

import android.content.Context;
import android.util.Log;

public final class TordaZa {
    private static final String TAG = "TordaZa";

    /** Read back by tests. */
    public static volatile boolean recording;
    public static volatile boolean optedOut;
    public static volatile String key;
    public static volatile String userIdentifier;

    private TordaZa() {
    }

    public static void startRecording(Context context, String apiKey) {
        key = apiKey;
        if (optedOut) {
            Log.i(TAG, "user opted out; not recording");
            return;
        }
        recording = true;
        Log.i(TAG, "recording started for " + context.getPackageName());
    }

    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
        Log.i(TAG, "user identifier: " + identifier);
    }

    public static void consentOptOut() {
        optedOut = true;
        recording = false;
        Log.i(TAG, "consent opted out; recording stopped");
    }
}
