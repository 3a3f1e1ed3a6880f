package com.app.adTranquilityPro

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import com.app.AdTranquilityPro.R
import com.app.adTranquilityPro.onboarding.ui.authorization.AuthorizationActivity
import com.app.backend.BackendServer
import com.app.notificationblocker.services.Notifications
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The README's start command, not a test (surefire leaves it out unless -Dtest=AppStartRunner):
 * the backend replacement on 127.0.0.1, then the Application from the manifest, then the launcher
 * activity and each activity it starts in turn, printing the screens it reaches and saving each as
 * a PNG under target/screens/. A new user reaches the sign-in screen; then, as a user with a
 * subscription at the backend, the run signs in there, gives the blocker notification-listener
 * access on the instructions screen and follows on to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = AdTranquilityApp::class)
class AppStartRunner {
    companion object {
        private lateinit var backend: BackendServer

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = BackendServer.start()
            System.setProperty("api.base.url", backend.baseUrl())
            System.setProperty("world.time.url", backend.baseUrl() + "api/timezone/utc")
            println("Backend replacement: " + backend.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val screens = File("target/screens")
    private var count = 0

    @Test
    fun start() {
        println("Application: " + app.javaClass.name)
        // The app's crash handler ends the process (to relaunch it); here a crash is printed instead
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Crash on ${thread.name}: " + e.stackTraceToString()) }
        // frames come as the clock moves on, so the screens' endless animations let the run go on
        ShadowChoreographer.setPaused(true)
        screens.mkdirs()
        screens.listFiles()?.forEach { it.delete() }

        println("A new user, from the launcher:")
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen: ActivityController<out Activity>? = null
        while (intent != null && count < 10) {
            screen = open(intent)
            intent = nextStarted(screen)
            save(screen, "")
        }

        val email = "subscriber@example.com"
        println("A user with a subscription at the backend ($email, plan 2024.pro), on the sign-in screen:")
        backend.addStripeSubscriber(email, "2024.pro")
        val authorization = screen?.takeIf { it.get() is AuthorizationActivity } ?: open(Intent(app, AuthorizationActivity::class.java))
        authorization.get().findViewById<EditText>(R.id.emailEditText)!!.setText(email)
        authorization.get().findViewById<View>(R.id.verifyButton)!!.performClick()
        save(authorization, "verify")
        intent = nextStarted(authorization, seconds = 15)
        while (intent != null && count < 20) {
            screen = open(intent)
            intent = nextStarted(screen)
            save(screen, "")
            if (intent == null && !hasListenerAccess()) {
                // the instructions wait for notification-listener access: the user gives it in the
                // system settings and comes back to the screen
                println("  notification-listener access given to " + Notifications::class.java.name)
                grantListenerAccess()
                screen.pause().resume()
                intent = nextStarted(screen)
            }
        }
        stopKoin()
    }

    private fun open(intent: Intent): ActivityController<out Activity> {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** The screen's timers and background work run in real time: waits for them (up to [seconds]) and returns the activity started next. */
    private fun nextStarted(screen: ActivityController<out Activity>, seconds: Int = 5): Intent? {
        for (i in 0 until seconds * 5) {
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            val next = shadowOf(app).nextStartedActivity ?: continue
            // activities of outside apps (system settings) and of the VPN engine are not the app's screens
            if (next.component?.packageName == app.packageName && next.component!!.className.startsWith("com.app.")) return next
            println("  ${screen.get().javaClass.simpleName} started ${next.component?.className ?: next.action}")
        }
        return null
    }

    private fun hasListenerAccess() = Settings.Secure.getString(app.contentResolver, "enabled_notification_listeners").orEmpty()
        .contains(app.packageName)

    /** The system's grant: the notification manager's and the secure setting the app reads (see Screens.setListenerAccess). */
    private fun grantListenerAccess() {
        val listener = ComponentName(app, Notifications::class.java)
        shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).setNotificationListenerAccessGranted(listener, true)
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", listener.flattenToString())
    }

    private fun save(screen: ActivityController<out Activity>, step: String) {
        count++
        val activity = screen.get()
        val name = activity.javaClass.simpleName + if (step.isEmpty()) "" else "-$step"
        val file = File(screens, "%02d-%s.png".format(count, name))
        val view = activity.window.decorView
        val metrics = view.resources.displayMetrics
        view.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen $count: ${activity.javaClass.name}${if (step.isEmpty()) "" else " ($step)"} -> $file")
    }
}
