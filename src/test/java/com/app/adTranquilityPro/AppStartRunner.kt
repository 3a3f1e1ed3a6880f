package com.app.adTranquilityPro

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.app.backend.BackendServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The README's start command, not a test (surefire leaves it out unless -Dtest=AppStartRunner):
 * the backend replacement on 127.0.0.1, then the Application from the manifest, then the launcher
 * activity and each activity it starts in turn, printing the screens it reaches and saving each as
 * a PNG under target/screens/.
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

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: " + app.javaClass.name)
        // The app's crash handler ends the process (to relaunch it); here a crash is printed instead
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Crash on ${thread.name}: " + e.stackTraceToString()) }
        val screens = File("target/screens").apply { mkdirs() }
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var count = 0
        while (intent != null && count < 10) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            count++
            // the screen's timers and background work run in real time: wait for them (up to 5 s)
            intent = null
            for (i in 0 until 25) {
                Thread.sleep(200)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                intent = shadowOf(app).nextStartedActivity
                if (intent != null) break
            }
            val file = File(screens, "%02d-%s.png".format(count, type.simpleName))
            save(activity.window.decorView, file)
            println("Screen $count: ${type.name} -> $file")
        }
        stopKoin()
    }

    private fun save(view: View, file: File) {
        val metrics = view.resources.displayMetrics
        view.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
