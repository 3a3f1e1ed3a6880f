/*
 * Builds and posts the ongoing foreground notification of a VPN service, titled with a country
 * name and showing that country's flag. updateForegroundNotification picks active or inactive text
 * from a connection status name. createNotificationBuilder then registers the channel and
 * assembles the notification. getFlagDrawable and scaleLargeIcon supply a flag bitmap no larger
 * than the configured icon size, and a globe image is used as the fallback. The context field and
 * targetActivity must be set before the instance methods run.
 */
package com.garleria.notificationmodule;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.app.NotificationCompat;
import androidx.core.content.res.ResourcesCompat;

import co.gistech.libs.countrieskit.CountryHelper;

import de.blinkt.openvpn.core.ConnectionStatus;

import java.util.Arrays;
import java.util.HashSet;

public final class NotificationHelper {
    public static NotificationHelper instance;
    public Context context;
    /**
     * Each createNotificationBuilder call overwrites this with the priority chosen from its tag
     * argument.
     */
    public int priority;
    /**
     * The activity opened when the notification is tapped; it receives a PAGE extra of graph.
     */
    public static Class<?> targetActivity;

    /**
     * Returns the globe drawable when the code is null, is not in CountryHelper.COUNTRY_CODES, or
     * resolves to no drawable. Otherwise it returns the drawable resource named after the code.
     */
    public static Drawable getFlagDrawable(Context context, String str) {
        Resources resources = context.getResources();
        Drawable drawable = null;
        if (str != null && new HashSet(Arrays.asList(CountryHelper.COUNTRY_CODES)).contains(str)) {
            // "do" is a Java keyword, so that flag's resource is named "_do"
            if (str.equals("do")) {
                str = "_do";
            }
            Resources resources3 = context.getResources();
            int identifier = resources3.getIdentifier(str, "drawable", context.getPackageName());
            drawable = ResourcesCompat.getDrawable(resources3, identifier, null);
        }
        return drawable == null ? resources.getDrawable(ResourceIds.globe) : drawable;
    }

    /**
     * str is a country code, str2 a tag whose value openvpn_bg selects the lower priority, and
     * str3 the body text. The channel is registered again on every call under the same id.
     */
    public final NotificationCompat.Builder createNotificationBuilder(String str, String str2, String str3) {
        if (str2.equals("openvpn_bg")) {
            this.priority = -2;
        } else {
            this.priority = 0;
        }
        int i5 = StringIds.belkav_vpn_serv_started;
        Context context = this.context;
        NotificationChannel notificationChannel = new NotificationChannel("my_channel_02", context.getString(i5), 2);
        notificationChannel.enableVibration(false);
        notificationChannel.setVibrationPattern(new long[]{0});
        ((NotificationManager) context.getSystemService("notification")).createNotificationChannel(notificationChannel);
        // UK is mapped to gb before both the country name lookup and the flag lookup.
        if (str.equalsIgnoreCase("uk")) {
            str = "gb";
        }
        String a5 = CountryHelper.getCountryName(context, str);
        Bitmap bitmap = null;
        try {
            // If the flag is not a BitmapDrawable, the cast fails and the decoded globe resource
            // is used instead.
            bitmap = ((BitmapDrawable) getFlagDrawable(context, str.toLowerCase())).getBitmap();
        } catch (Exception unused) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), ResourceIds.globe);
        }
        Bitmap scaleLargeIcon = scaleLargeIcon(bitmap);
        // When no country name is known, the code itself becomes the title.
        if (a5 == null) {
            a5 = str;
        }
        NotificationCompat.Builder contentText = new NotificationCompat.Builder(context, "my_channel_02").setContentTitle(a5).setContentText(str3);
        if (scaleLargeIcon != null) {
            contentText.setLargeIcon(scaleLargeIcon);
        }
        NotificationCompat.Builder vibrate = contentText.setSmallIcon(ResourceIds.ic_notification).setPriority(this.priority).setOnlyAlertOnce(true).setOngoing(true).setVibrate(new long[]{0}).setDefaults(5);
        Intent intent = new Intent(context, targetActivity);
        intent.putExtra("PAGE", "graph");
        PendingIntent activity = PendingIntent.getActivity(context, 0, intent, 33554432);
        intent.addFlags(131072);
        vibrate.setContentIntent(activity);
        // contentText and vibrate are the same builder, because each setter returns it, so the
        // returned object carries every setting.
        return contentText;
    }

    /**
     * Shrinks a bitmap that exceeds the maximum notification icon width or height and keeps its
     * aspect ratio. Bitmaps within both limits are returned unchanged.
     */
    public final Bitmap scaleLargeIcon(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Resources resources = this.context.getResources();
        int dimensionPixelSize = resources.getDimensionPixelSize(DimenIds.max_notification_icon_width);
        int dimensionPixelSize2 = resources.getDimensionPixelSize(DimenIds.max_notification_icon_height);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= dimensionPixelSize && height <= dimensionPixelSize2) {
            return bitmap;
        }
        // With a 48x48 limit and a 96x64 bitmap, the factor is min(0.5, 0.75) = 0.5, which gives
        // 48x32. Math.max(1, ...) avoids dividing by zero, and ceil rounds the new size up.
        double min = Math.min((double) dimensionPixelSize / Math.max(1, width), (double) dimensionPixelSize2 / Math.max(1, height));
        return Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(width * min), (int) Math.ceil(height * min), true);
    }

    /**
     * str3 is matched against ConnectionStatus names, and str and str2 go through unchanged as the
     * country code and the tag.
     */
    public final void updateForegroundNotification(Service service, String str, String str2, String str3) {
        NotificationManager notificationManager = (NotificationManager) this.context.getSystemService("notification");
        // A not-connected status, in any letter case, cancels this notification and every other
        // one the app has posted, and nothing new is posted.
        if (str3.equalsIgnoreCase(ConnectionStatus.LEVEL_NOTCONNECTED.name())) {
            notificationManager.cancel(4436);
            notificationManager.cancelAll();
            return;
        }
        String contentText;
        // This comparison is case-sensitive, so any other status text gets the inactive title.
        if (str3.equals(ConnectionStatus.LEVEL_CONNECTED.name())) {
            Context applicationContext = service.getApplicationContext();
            int i5 = StringIds.notifcation_title_active;
            contentText = applicationContext.getString(i5);
        } else {
            Context applicationContext2 = service.getApplicationContext();
            int i6 = StringIds.notifcation_title_inactive;
            contentText = applicationContext2.getString(i6);
        }
        try {
            Notification build = createNotificationBuilder(str, str2, contentText).build();
            // notify, startForeground and the cancel above all use id 4436, so each update
            // replaces the one notification.
            notificationManager.notify(4436, build);
            service.startForeground(4436, build);
        } catch (Exception unused) {
        }
    }
}
