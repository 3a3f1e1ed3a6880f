/*
 * Runs a foreground service whose notification carries the notification_vpn_exceeded text.
 * onCreate first posts a placeholder notification that opens SplashActivity and sets the companion
 * flags. Each later onStartCommand reposts under the same id with the exceeded text, now opening
 * SettingsMainActivity, and schedules StopServiceTask after MainViewModel.getMillisUntilReset()
 * milliseconds. Other code reads the companion flags to learn whether the service is up or still
 * being started.
 */
package com.app.adTranquilityPro.vpn.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.app.adTranquilityPro.app.ui.main.MainViewModel
import com.app.adTranquilityPro.app.ui.splash.SplashActivity
import com.app.adTranquilityPro.settingsmain.ui.SettingsMainActivity
import de.blinkt.openvpn.R
import org.koin.android.ext.android.inject
import java.util.Timer

class ExceededConnectService : Service() {

    /**
     * Both onCreate and onStartCommand use this id, so the second startForeground replaces the
     * first notification rather than adding another.
     */
    private val notificationId = 4437

    private val viewModel: MainViewModel by inject()

    /**
     * Runs from both onCreate and onStartCommand; creating a channel whose id already exists does
     * not add a second one, so only one "default" channel results.
     */
    private fun createNotificationChannel() {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Low importance makes the channel silent on Android 8 and later, where the channel rather
        // than the builder's priority, sound and vibration decides how the notification alerts.
        val mChannel = NotificationChannel("default", "Notification", NotificationManager.IMPORTANCE_LOW)
        mChannel.setSound(null, null)
        notificationManager.createNotificationChannel(mChannel)
    }

    /**
     * The service is only started, never bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
        val intent = Intent(this, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Both methods use request code 0, but the target activities differ, so the two
        // PendingIntents do not replace each other; Android 12 and later demand an explicit
        // mutability flag.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_MUTABLE
        )
        val notificationContent = getString(R.string.loading)

        val builder = NotificationCompat.Builder(this, "default")
            .setContentTitle(getString(R.string.app_name))
            .setContentText(notificationContent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notificationContent))
            .setContentIntent(pendingIntent)
            .setColor(ContextCompat.getColor(this, com.app.AdTranquilityPro.R.color.blue_sea))
            .setSmallIcon(de.blinkt.openvpn.R.drawable.ic_notification)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setWhen(System.currentTimeMillis())
            .setShowWhen(false)
            .setDefaults(0)
            .setSound(null)
            .setVibrate(longArrayOf(100, 100, 100, 100))
        val notification = builder.build()
        // If the service was launched with startForegroundService, the system requires
        // startForeground within a few seconds; calling it here satisfies that before
        // onStartCommand runs.
        startForeground(
            notificationId,
            notification
        )
        // Nothing in this class sets started back to false.
        started = true
        isStarting = false
    }

    /**
     * The intent is never read, so the null intent passed on a sticky restart causes no problem.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        createNotificationChannel()
        val notificationIntent = Intent(this, SettingsMainActivity::class.java)
        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            this, 0, notificationIntent,
            PendingIntent.FLAG_MUTABLE
        )
        val notificationContent = getString(com.app.AdTranquilityPro.R.string.notification_vpn_exceeded)

        val builder = NotificationCompat.Builder(this, "default")
            .setContentTitle(getString(R.string.app_name))
            .setContentText(notificationContent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notificationContent))
            .setContentIntent(pendingIntent)
            .setSmallIcon(de.blinkt.openvpn.R.drawable.ic_notification)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setWhen(System.currentTimeMillis())
            .setShowWhen(false)
            .setDefaults(0)
            .setSound(null)
            .setVibrate(longArrayOf(100, 100, 100, 100))
        // Each call creates its own Timer, so every start command schedules another
        // StopServiceTask.
        val timer = Timer()
        timer.schedule(StopServiceTask(this), MainViewModel.getMillisUntilReset())
        val notification = builder.build()
        startForeground(
            notificationId,
            notification
        )
        // The system may recreate the service after killing it; onCreate then reposts the
        // placeholder, and onStartCommand runs again with a null intent.
        return START_STICKY
    }



    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)

    }

    companion object{
        @JvmField var started = false
        @JvmField var exceeded = false

        /** Whether the service is up; the same flag as [started]. */
        val isRunning: Boolean
            get() = started

        /** Set by the caller that starts the service, until the service has come up or stopped. */
        var isStarting = false
    }
}
