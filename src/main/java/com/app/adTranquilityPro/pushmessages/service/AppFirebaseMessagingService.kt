/*
 * Turns each incoming Firebase push into a system notification and passes each new token on for
 * registration. onMessageReceived reads the data "action" and the notification title and body, and
 * builds the notification through NotificationHelper. It then attaches a tap target: for
 * account-deletion actions a browser view of a web page, otherwise MainActivity carrying the
 * action as an extra. onNewToken hands the token to PushTokenUseCase in a coroutine on the
 * injected scope qualified IO_SCOPE.
 */
package com.app.adTranquilityPro.pushmessages.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.app.adTranquilityPro.app.ui.main.MainActivity
import com.app.adTranquilityPro.pushmessages.domain.PushTokenUseCase
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import timber.log.Timber

class AppFirebaseMessagingService : FirebaseMessagingService() {

    private val pushTokenUseCase: PushTokenUseCase by inject()
    /**
     * Resolved lazily by Koin from the binding registered under the IO_SCOPE qualifier, not from
     * an unqualified CoroutineScope.
     */
    private val ioScope: CoroutineScope by inject(named("IO_SCOPE"))

    companion object {
        const val defaultNotificationId: Int = 0

        /** A notification on the app's channel, as pushes are shown (NotificationHelper). */
        @JvmStatic
        fun createNotificationBuilder(title: String, message: String, context: Context): NotificationCompat.Builder =
            NotificationHelper.buildNotification(title, message, context)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // A missing action becomes an empty string, which takes the MainActivity branch below and
        // gets request code 0, since "".hashCode() is 0.
        val action = message.data["action"] ?: ""

        NotificationHelper.createChannel(notificationManager)

        // A data-only push has no notification payload, so the title and body fall back to empty
        // strings.
        val notificationTitle = message.notification?.title ?: ""
        val notificationBody = message.notification?.body ?: ""

        val builder = NotificationHelper.buildNotification(
            notificationTitle,
            notificationBody,
            this@AppFirebaseMessagingService
        )

        // This is a substring match, so any action that contains this text opens the web page
        // instead of the app.
        val intent = if (action.contains("gps-account-deleted")) {
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://vendor-site.example/accountdeletion/")
            )
        } else {
            Intent(this@AppFirebaseMessagingService, MainActivity::class.java).apply {
                // CLEAR_TOP with SINGLE_TOP reuses a MainActivity that is already on top, which
                // then receives this intent and its action extra through onNewIntent rather than
                // being recreated.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                putExtra("action", action)
            }
        }

        val pendingIntent =
            PendingIntent.getActivity(
                this,
                // One request code per action: extras are not part of PendingIntent identity, so a
                // shared code handed every later push the first push's intent (and its action).
                action.hashCode(),
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )

        builder.setContentIntent(pendingIntent)

        // Each push draws a fresh id in 10..9999, so it normally appears beside earlier
        // notifications instead of replacing them; the range leaves out defaultNotificationId (0).
        val notificationId = (10..9999).random()
        notificationManager.notify(notificationId, builder.build())
    }

    override fun onNewToken(token: String) {
        // Registration runs asynchronously, and a failed Result is only logged here.
        ioScope.launch {
            pushTokenUseCase.registerToken(token).onFailure { e ->
                Timber.e(e)
            }
        }
    }
}
