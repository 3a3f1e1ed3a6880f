/*
 * Keeps a sticky, unbindable service running and re-triggers it through the
 * com.app.adTranquilityPro.start broadcast. That broadcast comes from a repeating alarm every 15
 * minutes, and it is also sent whenever the task is removed or the service is destroyed.
 */
package com.app.adTranquilityPro.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

public final class AppWakeupService extends Service {
    public static final Companion Companion = new Companion();

    /** Starts the service now and has the start broadcast sent again every 15 minutes. */
    public static void scheduleWakeupService(Context context) {
        Companion.start(context);
        Intent intent = new Intent("com.app.adTranquilityPro.start").setPackage(context.getPackageName());
        // Request code 0 with the same intent yields the same PendingIntent on each call, so
        // scheduling again replaces the alarm instead of adding a second one. FLAG_IMMUTABLE stops
        // holders of the PendingIntent from altering the intent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The alarm is inexact RTC_WAKEUP: the system may batch deliveries. The first delivery
        // comes about 15 minutes after this call, not immediately.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_FIFTEEN_MINUTES,
                AlarmManager.INTERVAL_FIFTEEN_MINUTES, pendingIntent);
    }

    public static final class Companion {
        public void start(Context context) {
            context.startService(new Intent(context, AppWakeupService.class));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after killing it.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Intent intent = new Intent("com.app.adTranquilityPro.start");
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        Intent intent = new Intent("com.app.adTranquilityPro.start");
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
