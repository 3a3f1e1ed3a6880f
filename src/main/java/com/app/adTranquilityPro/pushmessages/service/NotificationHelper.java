/*
 * Sets up and fills high-priority notifications. createChannel registers the channel, and
 * buildNotification returns a builder aimed at the same channel id, so the two ids must stay
 * equal. On Android 8 and above the channel must exist before a notification is posted, or the
 * notification is not shown. The builder is returned unbuilt, so callers can still change it
 * before building and posting.
 */
package com.app.adTranquilityPro.pushmessages.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.media.RingtoneManager;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.internal.model.m0;

import de.blinkt.openvpn.R;

public final class NotificationHelper {

    public static void createChannel(NotificationManager notificationManager) {
        NotificationChannel notificationChannel = new NotificationChannel(
                "channel_1",
                "AdTranquility",
                NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.enableVibration(true);
        // Creating a channel whose id already exists adds no second channel, so this can run on
        // every start.
        notificationManager.createNotificationChannel(notificationChannel);
    }

    public static NotificationCompat.Builder buildNotification(String title, String message, Context context) {
        m0.q(context, "context");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel_1")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setColorized(true)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setDefaults(Notification.DEFAULT_ALL)
                .setCategory(Notification.CATEGORY_ALARM);
        m0.p(builder, "setCategory(...)");
        return builder;
    }
}
