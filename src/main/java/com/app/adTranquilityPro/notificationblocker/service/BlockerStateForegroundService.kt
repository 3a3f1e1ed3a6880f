/*
 * Keeps a persistent foreground notification that shows whether notification blocking is on.
 * onCreate posts a loading notification, marks the service as running in AppRepository and
 * subscribes to EventBus. Each event rebuilds the notification from isNotificationBlocked and
 * reposts it under the same id, so it replaces the old one. onStartCommand swaps in the current
 * status, onDestroy clears the running flag and the subscription, and onTaskRemoved schedules a
 * restart.
 */
package com.app.adTranquilityPro.notificationblocker.service

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.app.AdTranquilityPro.R
import com.app.adTranquilityPro.app.eventbus.EventBus
import com.app.adTranquilityPro.app.repository.AppRepository
import com.app.adTranquilityPro.app.ui.splash.SplashActivity
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.get
import timber.log.Timber
import kotlin.LazyThreadSafetyMode

/**
 * Foreground service to keep our app alive and listen for the notification block state changes in background
 */
class BlockerStateForegroundService : Service() {

    /**
     * Resolved through Koin on first use; SYNCHRONIZED makes the lookup run once even if several
     * threads touch it first.
     */
    private val blockerStateRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AppRepository>() }
    private val subscriptionManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<SubscriptionInteractor>() }

    /**
     * Holds the EventBus subscription so onDestroy can drop it; clear disposes the contents but
     * leaves the container usable.
     */
    private val disposables = CompositeDisposable()

    /**
     * Shared by startForeground and notify, so every refresh replaces the one status notification
     * instead of adding another.
     */
    private val NOTIFICATION_ID = 4435

    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        super.onCreate()

        // The channel has to exist before a notification is posted to it, or the notification is
        // not shown.
        createNotificationChannel()
        val notificationIntent = Intent(this, SplashActivity::class.java)
        // NEW_TASK is needed to start an activity from a service context; CLEAR_TASK makes the
        // splash screen the only activity in the task.
        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // notification intent is called when the Intent is called(user taps on the Notification)
        val pendingIntent =  PendingIntent.getActivity(this, DEFAULT_ID, notificationIntent, PendingIntent.FLAG_MUTABLE)
        // Placeholder text until onStartCommand or an EventBus event posts the on/off message.
        val notificationText = getString(R.string.loading)
        val notification = NotificationCompat.Builder(this, DEFAULT_NOTIFICATION_CHANNEL)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(notificationText)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notificationText))
            .setContentIntent(pendingIntent)
            .setColor(ContextCompat.getColor(this, R.color.blue_sea))
            .setSmallIcon(R.drawable.ic_notification)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setWhen(System.currentTimeMillis())
            .setShowWhen(false)
            .setDefaults(0) // only set this to this exact value. No sound, lights or vibration at first
            .setSound(null) // only set this to this exact value. No sound, lights or vibration at first
            .setVibrate(longArrayOf(100, 100, 100, 100))
            .build()
        // Promotes the service to the foreground with the loading notification before doing any
        // other work.
        startForeground(NOTIFICATION_ID, notification)
        // Paired with the false written in onDestroy, so the flag tracks the service's lifetime.
        blockerStateRepository.setBlockerServiceRunning(true)
        // The event payload is ignored: any event makes the service re-read the blocked state on
        // the main thread and repost the notification. An error is logged, and it ends the
        // subscription for the rest of the service's life.
        disposables.add(EventBus.toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
                        .notify(NOTIFICATION_ID, buildNotification(blockerStateRepository.isNotificationBlocked()))
                }, { Timber.e(it) }
            ))

        // Asks SubscriptionInteractor to schedule its subscription check each time the service is
        // created.
        subscriptionManager.scheduleSubscriptionCheck()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the running flag that onCreate set.
        blockerStateRepository.setBlockerServiceRunning(false)
        // Stops EventBus updates so nothing reposts the notification after the service is gone.
        disposables.clear()
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        // Each start request replaces the loading text with the current state; for example,
        // blocked = true shows protect_on_message.
        val notification = buildNotification(blockerStateRepository.isNotificationBlocked())
        startForeground(NOTIFICATION_ID, notification)
        // START_STICKY lets the system recreate the service after killing it, calling this again
        // with a null intent, which is why intent is nullable.
        return START_STICKY
    }

    /**
     * When the app is swiped from recents, an alarm 1000 ms ahead on the elapsed-realtime clock
     * starts this service again. That clock is unaffected by wall-clock changes and does not wake
     * the device. Request code 1 keeps this PendingIntent apart from the one that opens the app on
     * tap.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        // Restart service in 1 second
        val restartServicePendingIntent = PendingIntent.getService(
            applicationContext, 1,
            Intent(applicationContext, this::class.java).apply { `package` = packageName },
            PendingIntent.FLAG_MUTABLE
        )

        (applicationContext.getSystemService(ALARM_SERVICE) as AlarmManager).set(
            AlarmManager.ELAPSED_REALTIME,
            SystemClock.elapsedRealtime() + 1000,
            restartServicePendingIntent
        )
        super.onTaskRemoved(rootIntent)
    }

    /**
     * Same notification as in onCreate except for the text: true gives protect_on_message, false
     * gives protect_off_message.
     */
    private fun buildNotification(blockingEnabled: Boolean): Notification {
        // Re-registering is harmless and ensures the channel exists before each post.
        createNotificationChannel()

        val notificationIntent = Intent(this, SplashActivity::class.java)
        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // notification intent is called when the Intent is called(user taps on the Notification)
        val pendingIntent =  PendingIntent.getActivity(this, DEFAULT_ID, notificationIntent, PendingIntent.FLAG_MUTABLE)
        val notificationText = getString(if (blockingEnabled) R.string.protect_on_message else R.string.protect_off_message)
        val notification = NotificationCompat.Builder(this, DEFAULT_NOTIFICATION_CHANNEL)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(notificationText)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notificationText))
            .setContentIntent(pendingIntent)
            .setColor(ContextCompat.getColor(this, R.color.blue_sea))
            .setSmallIcon(R.drawable.ic_notification)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setWhen(System.currentTimeMillis())
            .setShowWhen(false)
            .setDefaults(0) // only set this to this exact value. No sound, lights or vibration at first
            .setSound(null) // only set this to this exact value. No sound, lights or vibration at first
            .setVibrate(longArrayOf(100, 100, 100, 100))
        return notification.build()

    }

    /**
     * IMPORTANCE_LOW plus a null sound keeps the persistent notification quiet. Creating a channel
     * with an id that already exists does not change its importance.
     */
    private fun createNotificationChannel() {
        val notificationChannel = NotificationChannel(DEFAULT_NOTIFICATION_CHANNEL, "Notification", NotificationManager.IMPORTANCE_LOW)
        notificationChannel.setSound(null, null)
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(notificationChannel)
    }

    /**
     * DEFAULT_ID is the request code for the tap PendingIntent in both builders, so they resolve
     * to the same PendingIntent.
     */
    companion object {
        const val DEFAULT_ID = 0
        private const val DEFAULT_NOTIFICATION_CHANNEL = "default"
    }
}
