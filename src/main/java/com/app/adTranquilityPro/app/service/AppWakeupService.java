package com.app.adTranquilityPro.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.facebook.internal.h;
import com.facebook.n;
import com.google.firebase.heartbeatinfo.d;

public final class AppWakeupService extends Service {
    public static final d heartbeatInfo = new d();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it kills it for memory.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // When the task is swiped away, the start action is broadcast only to this app's own
        // package.
        Intent intent = new Intent("com.app.adTranquilityPro.start");
        h.E();
        intent.setPackage(n.h_2.getPackageName());
        sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        // Sends the same package-restricted broadcast when the service is destroyed.
        Intent intent = new Intent("com.app.adTranquilityPro.start");
        h.E();
        intent.setPackage(n.h_2.getPackageName());
        sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
