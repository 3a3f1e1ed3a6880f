// Stand-in for the Firebase core SDK (FirebaseApp), which can't run here: keeps the application
// context it is initialised with and logs it.
package com.google.firebase;

import android.content.Context;
import android.util.Log;

public class FirebaseApp {
    private static final String TAG = "FirebaseApp";
    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** Initialises the default app; a later call with another application (a new test) replaces it. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The real SDK never replaces the default app and returns null when it finds no configured
        // options; this stub does neither.
        if (defaultApp == null || defaultApp.applicationContext != appContext) {
            defaultApp = new FirebaseApp(appContext);
            Log.i(TAG, "Default FirebaseApp initialized for " + appContext.getPackageName());
        }
        return defaultApp;
    }

    /** Like the real SDK, fails when initializeApp has not been called in this process. */
    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return defaultApp;
    }
}
