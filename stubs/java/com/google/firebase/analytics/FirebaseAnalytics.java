// Stand-in for the Firebase Analytics SDK, which can't run here: keeps every logged event in
// memory and logs it.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    /** Events logged in this process, name and parameters (a copy), read back by tests. */
    public static final List<Pair<String, Bundle>> LOGGED_EVENTS = new CopyOnWriteArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Bundle copy = params == null ? null : new Bundle(params);
        // Any name is kept here, even null; the real SDK checks event names and drops invalid
        // events.
        LOGGED_EVENTS.add(Pair.create(name, copy));
        Log.i(TAG, "event " + name + " " + copy);
    }
}
