// Stand-in for the TordaZa session-recording SDK, which can't run here: records nothing and logs
// the calls it gets.
package com.tordaza;

import android.content.Context;
import android.util.Log;

public final class TordaZa {
    private static final String TAG = "TordaZa";

    private TordaZa() {
    }

    public static void startRecording(Context context, String apiKey) {
        Log.i(TAG, "recording started for " + context.getPackageName());
    }

    public static void setUserIdentifier(String identifier) {
        Log.i(TAG, "user identifier: " + identifier);
    }
}
