// Stand-in for the Firebase Cloud Messaging SDK, which can't run here: hands out a registration
// token that is a random UUID made once per process and kept, and logs it.
package com.google.firebase.messaging;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseMessaging {
    private static final String TAG = "FirebaseMessaging";
    private static FirebaseMessaging instance;
    private static String token;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
        if (app == null) {
            throw new NullPointerException("FirebaseApp is null");
        }
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    private static synchronized String currentToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
            Log.i(TAG, "new registration token " + token);
        }
        return token;
    }

    public Task<String> getToken() {
        // The task is already complete here; the real SDK fetches the token asynchronously, and
        // its task can fail.
        return Tasks.forResult(currentToken());
    }
}
