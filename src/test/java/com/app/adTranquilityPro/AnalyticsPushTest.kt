/*
 * Robolectric tests that drive the app's analytics and push code through its Koin graph and check
 * what reaches the in-process test backend. The analytics tests track an event, then poll both the
 * backend's received events and the app's Room table to see an event go from queued to uploaded,
 * and to see it stay queued while uploads fail. The push tests hand a RemoteMessage to the
 * messaging service, capture the one notification that it posts, and look inside its
 * PendingIntent. The last test checks that a new FCM token is uploaded once a user is signed in.
 */
package com.app.adTranquilityPro

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.app.adTranquilityPro.analytics.api.AnalyticsApi
import com.app.adTranquilityPro.analytics.db.AnalyticsEventDao
import com.app.adTranquilityPro.analytics.domain.AnalyticsStub
import com.app.adTranquilityPro.analytics.domain.AnalyticsTracker
import com.app.adTranquilityPro.analytics.domain.DefaultAnalyticsEvent
import com.app.adTranquilityPro.analytics.gateway.RxAnalyticsGateway
import com.app.adTranquilityPro.app.db.AppDatabase
import com.app.adTranquilityPro.app.gateway.AppGateway
import com.app.adTranquilityPro.app.repository.AppRepository
import com.app.adTranquilityPro.auth.domain.AuthInteractor
import com.app.adTranquilityPro.app.ui.main.MainActivity
import com.app.adTranquilityPro.pushmessages.service.AppFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timber.log.Timber
import java.io.IOException

/** Analytics queue and batch upload, non-fatal errors through Timber, push messages and the push token upload. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsPushTest : ScreenTest() {
    private val app get() = Screens.app

    /**
     * Picks the events the backend received whose "event" field equals name; an event with no such
     * field fails the comparison and is skipped.
     */
    private fun events(name: String) = TestBackend.server.analyticsEvents().filter { it.get("event")?.asString == name }

    /** Whether the queue holds an event [name] (the DAO's stream gives only the oldest queued event). */
    private fun queued(name: String) = GlobalContext.get().get<AppDatabase>().openHelper.readableDatabase
        .query("SELECT 1 FROM analytics_event WHERE eventName = ?", arrayOf(name)).use { it.count > 0 }

    /**
     * The tracker queues the event first. Once the upload succeeds, the row is deleted, so the
     * test waits for both outcomes and not just the upload.
     */
    @Test
    fun trackedEventIsQueuedThenUploadedInABatchAndLeavesTheQueue() {
        GlobalContext.get().get<AnalyticsTracker>()
            .track(DefaultAnalyticsEvent("test_event_a", 1L, "a@example.com", Bundle().apply { putBoolean("flag", true) }))
        assertTrue(Screens.waitUntil { events("test_event_a").isNotEmpty() })
        val sent = events("test_event_a").single()
        // Checks that the e-mail and the Bundle's boolean both arrive as fields of the uploaded
        // event JSON.
        assertEquals("a@example.com", sent.get("email").asString)
        assertTrue(sent.get("flag").asBoolean)
        assertTrue(Screens.waitUntil { !queued("test_event_a") })
    }

    @Test
    fun failedUploadKeepsTheEventQueuedUntilASendSucceeds() {
        val koin = GlobalContext.get()
        val dao = koin.get<AnalyticsEventDao>()
        val appGateway = koin.get<AppGateway>()
        koin.get<AnalyticsTracker>() // the app's uploader exists; offline it holds back
        // Marks the shared app gateway offline so that the app's own uploader does not send the
        // event before the failing gateway has tried.
        appGateway.stateSubject.onNext(false)
        // This gateway uses its own AppGateway but the app's DAO. Its event lands in the same
        // table the app's uploader reads, while every upload it attempts fails with IOException.
        val failing = RxAnalyticsGateway(AppGateway(app), dao, koin.get<AnalyticsStub>(),
            AnalyticsApi { Completable.error(IOException("backend unreachable")) })
        failing.track(DefaultAnalyticsEvent("test_event_b", 2L, "b@example.com", Bundle()))
        assertTrue(Screens.waitUntil(15_000) { queued("test_event_b") })
        // Gives the failing gateway time to attempt uploads and fail, so the next two checks prove
        // that a failure keeps the row and sends nothing.
        Thread.sleep(1500)
        assertTrue(queued("test_event_b"))
        assertTrue(events("test_event_b").isEmpty())
        // Back online, the app's uploader can drain the shared table. The event should then reach
        // the backend and its row should be removed.
        appGateway.stateSubject.onNext(true)
        assertTrue(Screens.waitUntil(15_000) { events("test_event_b").isNotEmpty() && !queued("test_event_b") })
    }

    @Test
    fun nonFatalErrorLoggedThroughTimberIsReported() {
        // Resolving the tracker first makes sure the app's analytics objects exist before the
        // error is logged through Timber.
        GlobalContext.get().get<AnalyticsTracker>()
        Timber.e(IllegalStateException("settings sync failed xyz"))
        assertTrue(Screens.waitUntil { events("non_fatal_crash").any { it.get("error").asString.contains("settings sync failed xyz") } })
    }

    /**
     * Posts one push and returns the notification it added. Notifications from before are
     * subtracted out, and single() fails if the message posted none or more than one.
     */
    private fun postPush(data: Map<String, String>): Notification {
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val before = manager.allNotifications.toSet()
        Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(data, "Title 1", "Body 1"))
        return (manager.allNotifications - before).single()
    }

    @Test
    fun pushMessagePostsANotificationThatOpensTheMainScreenWithItsAction() {
        val notification = postPush(mapOf("action" to "open_plans"))
        assertEquals("Title 1", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Body 1", notification.extras.getString(Notification.EXTRA_TEXT))
        // savedIntent is the Intent wrapped by the notification's PendingIntent, which is what a
        // tap on the notification would start.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertEquals("open_plans", intent.getStringExtra("action"))
    }

    @Test
    fun accountDeletedPushOpensTheDeletionPage() {
        // This action opens a web page through ACTION_VIEW rather than starting MainActivity with
        // an extra.
        val intent = shadowOf(postPush(mapOf("action" to "gps-account-deleted")).contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://vendor-site.example/accountdeletion/", intent.dataString)
    }

    @Test
    fun eachPushOpensWithItsOwnAction() {
        // A first push is posted first so that the second one's PendingIntent could, if the two
        // were merged, carry the first action. The assertion requires "open_support".
        postPush(mapOf("action" to "open_plans"))
        assertEquals("open_support", shadowOf(postPush(mapOf("action" to "open_support")).contentIntent).savedIntent.getStringExtra("action"))
    }

    @Test
    fun newPushTokenReachesTheBackendForTheSignedInUser() {
        GlobalContext.get().get<AppRepository>().setUserEmail("push@example.com")
        // getUID is what signs the device in. Without it, a new token has no signed-in user to be
        // uploaded for.
        runBlocking { GlobalContext.get().get<AuthInteractor>().getUID() } // signed in, as at launch
        val service = Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get()
        service.onNewToken("fcm-token-1")
        assertTrue(Screens.waitUntil { TestBackend.server.pushTokens().containsValue("fcm-token-1") })
    }
}
