// Stand-in for the Firebase Cloud Messaging service base class, which can't run here: a plain
// Service whose callbacks the app overrides; nothing delivers messages but a test's own call.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class FirebaseMessagingService extends Service {
    private static final String TAG = "FirebaseMessagingSvc";

    public void onMessageReceived(RemoteMessage message) {
        Log.i(TAG, "message received: " + message.getData());
    }

    public void onNewToken(String token) {
        Log.i(TAG, "new token: " + token);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // This stub returns null; the real service returns its own binder.
        return null;
    }
}
