/*
 * Gives every Robolectric screen test the same base: one backend server for the whole run, a crash
 * collector and paused frames. After each test, every opened screen is ended and Koin is stopped,
 * so the next test starts from a fresh app. Screens is the shared toolbox tests call after setUp.
 * It waits for real-thread work by pumping the main looper, reads what the app started, and puts
 * the user or the system into the states the tests need. Two file-level helpers handle
 * FileProvider's static cache and Room's refusal of main-thread access.
 */
package com.app.adTranquilityPro

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import com.app.adTranquilityPro.app.repository.AppRepository
import com.app.adTranquilityPro.auth.domain.AuthInteractor
import com.app.adTranquilityPro.billing.domain.AppBillingClient
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor
import com.app.notificationblocker.services.Notifications
import de.blinkt.openvpn.core.ProfileManager
import de.blinkt.openvpn.core.VpnStatus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import timber.log.Timber
import java.time.Duration
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The screen tests' base: the backend of the run, each test's app on its own folders, Koin and
 * Timber's trees gone after each test, and a crash on any
 * thread failing the test (the app's own crash handler would end the test JVM to relaunch the app).
 * A crash of work a previous test left running lands in that test's list and is only printed.
 */
abstract class ScreenTest {
    companion object {
        /**
         * Reading the property starts the server before the class's first test. Every test in the
         * class then talks to the same running backend.
         */
        @JvmStatic @BeforeClass fun backend() { TestBackend.server }
    }

    /**
     * Copy-on-write, because any crashing thread can add to it while tearDown reads it on the test
     * thread.
     */
    private val crashes = CopyOnWriteArrayList<Throwable>()

    @Before fun setUp() {
        // FileProvider keeps the roots of the app's preferences file from the first test's folders
        resetFileProviderCache()
        // Each crash is printed at once with its thread's name and kept. tearDown then fails the
        // test with the first one.
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("Crash on ${thread.name}: " + e.stackTraceToString())
            crashes += e
        }
        // Frames come as the clock moves on, not at once: the screens' endless animations (the
        // play button's pulse, Lottie loops) would otherwise keep Robolectric's idle() busy for ever.
        ShadowChoreographer.setPaused(true)
        // the app's start-up work posted to the main looper (its service bindings among it) is done first
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Each controller is added before setup() runs, so a screen that throws while being set up is
     * still closed. They are kept in launch order so tearDown can close the newest first.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /** Opens a screen as the system does (created, started, resumed, visible); it is closed after the test. */
    protected fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup()

    @After fun tearDown() {
        // closed screens end their lifecycle-bound work (timers, intervals) before the next test
        for (screen in opened.reversed()) {
            // Each lifecycle step is wrapped on its own. A screen that has already finished can
            // throw on a move, and that must not leave the later steps or the other screens
            // undone.
            runCatching { screen.pause() }
            runCatching { screen.stop() }
            runCatching { screen.destroy() }
        }
        // Runs what the destroy callbacks posted. Failures are ignored so teardown still reaches
        // stopKoin.
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
        // Timber is JVM-wide: the app's crash tree must not report through this app's stopped Koin
        Timber.uprootAll()
        // The next test's app starts a new Koin context. That is why the helpers fetch from
        // GlobalContext on every use and never keep a reference.
        stopKoin()
        resetFileProviderCache()
        // Thrown last, after all shared state is reset, so a crash fails this test without leaving
        // anything behind for the next.
        crashes.firstOrNull()?.let { throw AssertionError("the app crashed", it) }
    }
}

/** What the screen tests share: waiting for the app's real-time work, the user's states, the system's switches. */
object Screens {
    /**
     * A getter, because every test gets a new Application.
     */
    val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Resolved on every use from whichever Koin context is running now.
     */
    val repository: AppRepository get() = GlobalContext.get().get()

    /**
     * Runs the main looper while the app's timers, Rx schedulers and coroutines work on real
     * threads, until [done] holds or [timeoutMs] has passed; says whether it held.
     */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        // The longest wait is about timeoutMs plus one 100 ms round.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // idleFor moves the looper's clock on by 50 ms and runs whatever falls due, which lets
            // the paused frames and posted delays advance. The sleep below then gives the real
            // threads time to work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // done() is checked before the deadline, so a condition that becomes true in the last
            // round still counts.
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(50)
        }
    }

    /** The next activity the app starts within [timeoutMs], or null. */
    fun nextStartedActivity(timeoutMs: Long = 10_000): Intent? {
        var next: Intent? = null
        // nextStartedActivity takes the intent off the shadow's queue, so it is kept in next as
        // soon as it is seen. A second call would give the one after it.
        waitUntil(timeoutMs) { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next
    }

    /** Waits for the next started activity and checks that it is [screen]. */
    fun expectScreen(screen: Class<*>, timeoutMs: Long = 10_000): Intent {
        val next = nextStartedActivity(timeoutMs)
        assertTrue("expected ${screen.simpleName}, started: ${next?.component?.className}", next?.component?.className == screen.name)
        // The assertion has already failed on a null intent, so the !! is reached only with one.
        return next!!
    }

    /** Every service the app has started so far (the list is emptied). */
    fun startedServices(): List<String> = generateSequence { shadowOf(app).nextStartedService }.mapNotNull { it.component?.className }.toList()

    /** A fresh e-mail, so the one backend of the run holds each test's subscriber apart. */
    fun newEmail(tag: String) = "$tag-${UUID.randomUUID().toString().take(8)}@example.com"

    /**
     * The user grants (or takes back) notification-listener access to the blocker's listener
     * service. The system keeps it in two places, which Robolectric holds apart: the notification
     * manager's grant and the secure setting "enabled_notification_listeners", which the app reads
     * (NotificationManagerCompat.getEnabledListenerPackages).
     */
    fun setListenerAccess(granted: Boolean) {
        val listener = ComponentName(app, Notifications::class.java)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationListenerAccessGranted(listener, granted)
        // flattenToString gives the package/class form that the setting lists for each enabled
        // listener.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", if (granted) listener.flattenToString() else "")
    }

    /** A signed-in user: the e-mail stored as the app stores it after sign-in. */
    fun signIn(email: String) = repository.setUserEmail(email)

    /**
     * A paying user: [email] has a Stripe subscription to [plan] at the backend and the app has
     * checked it by its own e-mail check (as sign-in does), which stores the e-mail and the plans.
     */
    fun subscribe(email: String, plan: String = "2024.pro") {
        TestBackend.server.addStripeSubscriber(email, plan)
        // An empty progress callback is passed. getOrThrow rethrows a failed check with its cause
        // instead of only failing the assertion.
        val checked = runBlocking { GlobalContext.get().get<SubscriptionInteractor>().checkSubscriptions(email) {} }
        assertTrue("subscription check: $checked", checked.getOrThrow().hasActiveSubscription)
    }

    /**
     * A store customer: signed in at the backend (unless not [authorized]), [email] stored as the
     * billing screens store it, and the billing client connected and, when [resume], resumed as the
     * process would do it: the app ties the client to ProcessLifecycleOwner, which the manifest's
     * androidx.startup provider starts; Robolectric creates that provider only on a query, and the
     * tests leave it unstarted (ProcessLifecycleOwner is JVM-wide and would carry one test's
     * observers into the next).
     */
    fun storeUser(email: String, authorized: Boolean = true, resume: Boolean = true): AppBillingClient {
        // Fetching the UID performs the backend sign-in for this user.
        if (authorized) runBlocking { GlobalContext.get().get<AuthInteractor>().getUID() }
        repository.setEmail(email)
        // onCreate connects the client, and idling lets its main-looper callbacks run. Only then
        // is onResume called, when resume asks for it.
        return GlobalContext.get().get<AppBillingClient>().apply { onCreate(); shadowOf(Looper.getMainLooper()).idle(); if (resume) onResume() }
    }

    /** The OpenVPN engine stand-in's log, one line a status. */
    fun engineLog(): List<String> = VpnStatus.getlogbuffer().map { it.toString() }

    /** The server of the profile the engine stand-in last connected, in this test's app (the store is static). */
    fun connectedServer(): String? {
        // Called for its effect: it loads the profiles of this test's app before the static
        // last-connected profile is read.
        ProfileManager.getInstance(app)
        // Null when no profile was connected or it has no connection entries.
        return ProfileManager.getLastConnectedVpn()?.mConnections?.firstOrNull()?.mServerName
    }

    /** The text of the app's notification under id 11 (the VPN limit), or null. */
    fun limitNotificationText(): String? = shadowOf(app.getSystemService(NotificationManager::class.java))
        .getNotification(11)?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()
}

/** FileProvider keeps each authority's roots in a static cache; Robolectric gives every test new directories. */
internal fun resetFileProviderCache() =
    (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()

/** Room refuses the main thread: database reads and writes of the tests run on the io scheduler. */
internal fun <T : Any> onIo(work: () -> T): T =
    io.reactivex.rxjava3.core.Single.fromCallable(work).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).blockingGet()
