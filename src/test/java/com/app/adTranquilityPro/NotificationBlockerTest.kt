/*
 * Drives the notification blocker under Robolectric, from posted notifications to the block-log
 * screen. A listener service is built with keyword filtering on and gets posts whose titles are
 * checked against its blocked words. Blocked posts are cancelled and stored through the app's Room
 * DAO, and the block-log and details screens read and delete that store. Database reads and writes
 * go through onIo, and after each broadcast or click the main looper is idled or polled so the
 * app's posted work runs before the assertions.
 */
package com.app.adTranquilityPro

import android.app.Notification
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.service.notification.StatusBarNotification
import android.view.View
import androidx.core.app.NotificationCompat
import com.app.AdTranquilityPro.R
import com.app.adTranquilityPro.notificationblocker.db.BlockedNotificationDao
import com.app.adTranquilityPro.notificationblocker.db.DeleteNotificationsCall
import com.app.adTranquilityPro.notificationblocker.db.NotificationDao
import com.app.adTranquilityPro.notificationblocker.db.NotificationEntity
import com.app.adTranquilityPro.notificationblocker.service.BlockerStateForegroundService
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.app.adTranquilityPro.notificationblocker.ui.details.NotificationDetailsActivity
import com.app.adTranquilityPro.notificationblocker.ui.list.BlockLogActivity
import com.app.adTranquilityPro.notificationblocker.ui.list.data.NotificationData
import com.app.adTranquilityPro.notificationblocker.ui.list.data.NotificationItem
import com.app.adTranquilityPro.settingsmain.db.FilterWordEntity
import com.app.adTranquilityPro.settingsmain.domain.FilterWordsRepository
import com.app.notificationblocker.services.Notifications
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/** Notification blocking, the listener, its store and trim, the foreground service, the log screen. */
@RunWith(RobolectricTestRunner::class)
class NotificationBlockerTest : ScreenTest() {
    private val app get() = Screens.app
    private val repository get() = Screens.repository
    /**
     * A getter, so every use reads the current test's Koin context. A value held from an earlier
     * test would belong to a context stopped in tearDown.
     */
    private val dao get() = GlobalContext.get().get<NotificationDao>() as BlockedNotificationDao

    /**
     * The first emission of the stream is the store's content at that moment. Tests poll it inside
     * waitUntil until the asynchronous writes have landed, and rows come newest first, as the trim
     * test's expected order shows.
     */
    private fun stored() = onIo { dao.observeNotifications().blockingFirst() }

    /**
     * Puts a row straight into the store without going through the listener. Both time fields get
     * the same value, so a test controls the row's age, for example 1_000L sorts as older than
     * 2_000L. Unit is returned because onIo accepts only non-null results.
     */
    private fun store(title: String, posted: Long) =
        onIo { DeleteNotificationsCall(dao, 1, NotificationEntity(0, "com.example.app", title, "$title text", posted, posted, "")).call(); Unit }

    /**
     * The id feeds the notification's key, which is built from user, package and id. Distinct ids
     * therefore give distinct keys, and the active-notification assertion relies on that. The
     * title is the text the blocked words are matched against.
     */
    private fun posted(id: Int, title: String): StatusBarNotification {
        val n: Notification = NotificationCompat.Builder(app, "c").setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title).setContentText("tap here").build()
        return StatusBarNotification("com.example.app", "com.example.app", id, null, Process.myUid(), 0, n,
            Process.myUserHandle(), null, System.currentTimeMillis())
    }

    /** The listener as the system runs it, with keyword filtering on and "casino" saved as the filter screen saves it. */
    private fun listener(): Notifications {
        // Filtering is switched on in the settings store before the service is created and
        // connected.
        repository.settingsStore.store.putValue(true, "key_words_filter_enabled")
        val words = GlobalContext.get().get<FilterWordsRepository>().source.dao
        // The word is saved with a capital C, but the wait below expects the service to hold it
        // lower-cased.
        onIo { DeleteNotificationsCall(words, 2, FilterWordEntity(0L, "Casino")).call(); Unit }
        val service = Robolectric.buildService(Notifications::class.java).create().get()
        service.onListenerConnected()
        // onListenerConnected fills the word list asynchronously. Waiting here keeps posts from
        // arriving before the filter is in place.
        assertTrue(Screens.waitUntil { service.blockedWords.contentEquals(arrayOf("casino")) })
        return service
    }

    @Test
    fun aNotificationWithABlockedWordIsCancelledAndStoredOneWithoutIsLeftAlone() {
        val service = listener()
        // The broadcast replaces the whole word list with two words. setPackage limits delivery to
        // this app, and idling the looper delivers it before any post.
        app.sendBroadcast(Intent("action_words_updated").setPackage(app.packageName).putExtra("arg_words", arrayOf("casino", "lottery")))
        shadowOf(Looper.getMainLooper()).idle()
        val spam = posted(1, "Big CASINO bonus")
        val mail = posted(2, "Lunch at noon")
        // Only notifications in the shadow's active list can be cancelled and then seen missing.
        // The third post below is never made active, so it checks storing on its own.
        shadowOf(service).addActiveNotification(spam)
        shadowOf(service).addActiveNotification(mail)
        service.onNotificationPosted(spam)
        service.onNotificationPosted(mail)
        service.onNotificationPosted(posted(4, "lottery win"))
        // CASINO in upper case was cancelled by the lower-case word, so matching ignores case.
        // Only the mail stays active.
        assertEquals(listOf(mail.key), service.activeNotifications.map { it.key })
        assertTrue(Screens.waitUntil { stored().map { it.title }.sorted() == listOf("Big CASINO bonus", "lottery win") })
        // The counter holds the two blocked posts and not the untouched mail.
        assertEquals(2L, repository.notifsBlocked)
    }

    @Test
    fun pastAThousandBlockedTheOldestStoredNotificationIsTrimmed() {
        // Rows at 1_000 and 2_000 ms are older than anything the listener stores at the present
        // time.
        store("oldest", 1_000L)
        store("older", 2_000L)
        // The blocked counter starts at 1000, so the next block takes it past a thousand.
        repository.settingsStore.store.putValue(1000L, "notifs_blocked")
        val service = listener()
        service.onNotificationPosted(posted(3, "casino night"))
        // If the wait times out, the message shows the actual titles and counter. The expected
        // list is the new row first and "older" after it, with "oldest" dropped.
        assertTrue("${stored().map { it.title }} ${repository.notifsBlocked}", Screens.waitUntil { stored().map { it.title } == listOf("casino night", "older") })
    }

    @Test
    fun foregroundServiceStartsWithItsOngoingNotification() {
        // startCommand(0, 1) delivers onStartCommand with no flags and start id 1.
        val service = Robolectric.buildService(BlockerStateForegroundService::class.java).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification!!
        // The expected text follows the blocking state the fresh app reports, so the test holds in
        // either state.
        val expected = if (repository.isNotificationBlocked) R.string.protect_on_message else R.string.protect_off_message
        assertEquals(app.getString(expected), notification.extras.getCharSequence("android.text").toString())
        // The system marks a notification given to startForeground with this flag.
        assertTrue(notification.flags and Notification.FLAG_FOREGROUND_SERVICE != 0)
    }

    @Test
    fun blockLogListsStoredNotificationsByDateAndDeletesTheSelectedOnes() {
        // One and two minutes ago share a day, and a week ago falls on another. That gives five
        // rows: a header, two items, a header and one item.
        val now = System.currentTimeMillis()
        store("today one", now - 60_000)
        store("today two", now - 120_000)
        store("last week", now - 7 * 86_400_000L)
        val activity = launch(BlockLogActivity::class.java).get()
        val list = activity.binding.blockLogRecyclerView
        assertTrue(Screens.waitUntil { activity.adapter.itemCount == 5 })
        val rows = activity.adapter.items as List<NotificationData>
        // Non-item rows are the date headers. Groups come newest first, and items come newest
        // first inside a group.
        assertEquals(listOf(false, true, true, false, true), rows.map { it is NotificationItem })
        assertEquals(listOf("today one", "today two", "last week"), rows.filterIsInstance<NotificationItem>().map { it.title })

        // Creates and binds a new holder for the position instead of reading the RecyclerView's
        // children. Clicks reach the adapter's listeners without depending on layout.
        fun row(position: Int): View = activity.adapter.run { createViewHolder(list, getItemViewType(position)).also { bindViewHolder(it, position) } }.itemView
        // The long press starts selection. After the clicks on positions 1 and 4, "today one" and
        // "last week" are selected, so the delete keeps only "today two".
        row(1).performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        row(1).performClick()
        row(4).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.deleteNotificationsImageView.performClick()
        assertTrue(Screens.waitUntil { stored().map { it.title } == listOf("today two") })
    }

    @Test
    fun tappingALogRowOpensItsDetailsWhichDeleteIt() {
        store("the one", System.currentTimeMillis())
        val log = launch(BlockLogActivity::class.java).get()
        assertTrue(Screens.waitUntil { log.adapter.itemCount == 2 })
        // Position 0 is the date header, so position 1 is the single item, bound here in a holder
        // of view type 0. Outside selection, its click starts the details screen.
        log.adapter.run { createViewHolder(log.binding.blockLogRecyclerView, 0).also { bindViewHolder(it, 1) } }.itemView.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(NotificationDetailsActivity::class.java.name, opened.component!!.className)

        // The recorded intent is replayed, so the details screen gets the same extras that pick
        // out the stored row.
        val details = launch(NotificationDetailsActivity::class.java, opened).get()
        assertTrue(Screens.waitUntil { details.binding.notificationTextTextView.text.toString() == "the one text" })
        // Choosing delete from the menu opens a MaterialDialog, and its positive button does the
        // deleting. The wait below then expects an empty store and a finishing screen.
        details.onOptionsItemSelected(RoboMenuItem(R.id.menu_delete))
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        assertTrue(Screens.waitUntil { stored().isEmpty() && details.isFinishing })
    }
}
