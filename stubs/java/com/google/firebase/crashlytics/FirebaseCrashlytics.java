// Stand-in for the Firebase Crashlytics SDK, which can't run here: keeps what it is given in memory
// (user id, recorded exceptions) and logs it, the collection switch too.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    /** Read back by tests. */
    public final List<Throwable> recordedExceptions = new CopyOnWriteArrayList<>();
    public volatile String userId;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        // This switch is only logged here; the real SDK stores it and uses it to decide whether
        // reports are collected.
        Log.i(TAG, "collection enabled: " + enabled);
    }

    public void setUserId(String identifier) {
        userId = identifier;
        Log.i(TAG, "user id: " + identifier);
    }

    public void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "recordException called with null; ignored");
            return;
        }
        recordedExceptions.add(throwable);
        Log.e(TAG, "recorded exception (user " + userId + ")", throwable);
    }
}
