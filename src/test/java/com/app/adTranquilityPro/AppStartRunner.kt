/*
 * Drives the app through three sign-in journeys and prints and screenshots every screen it
 * reaches. Each screen gets its own ActivityController from open(), and nextStarted() is the step
 * that moves time forward: it advances the paused main looper in real-time steps and hands back
 * the next in-app activity intent. click(), signIn() and follow() all rely on it. The counter
 * count is shared by save() and follow(). It numbers the PNG files and stops a chain of screens
 * that never ends. The backend URL properties are set once before start() runs, and each
 * subscriber is registered before the sign-in that looks it up.
 */
package com.app.adTranquilityPro

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.app.adTranquilityPro.app.ui.main.MainActivity
import com.app.adTranquilityPro.chatbot.ui.InstChatBotActivity
import com.app.adTranquilityPro.settingsmain.ui.chatbotsupport.ChatbotSupportActivity
import com.app.adTranquilityPro.subscriptions.ui.plans.PlansActivity
import com.app.adTranquilityPro.subscriptions.ui.view.PlanItemView
import de.blinkt.openvpn.core.VpnStatus
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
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
 * a PNG under target/screens/. A new user reaches the sign-in screen and, with an e-mail the
 * backend does not know, the plans, where the billing stand-in takes no payment. A user with a
 * subscription at the backend signs in, asks the instructions' chatbot, gives the blocker
 * notification-listener access and reaches the main screen: protection on (the VPN connects on the
 * engine stand-in), the block log, the settings with the filter, the debug menu and the VPN logs,
 * the VPN settings, the support chatbot, protection off. A user with the VPN plan only follows the
 * main screen's prompt to the plans.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = AdTranquilityApp::class, qualifiers = "w360dp-h740dp")
class AppStartRunner {
    /**
     * One backend serves the whole class: it is started before start() and stopped after it.
     */
    companion object {
        private lateinit var backend: BackendServer

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = BackendServer.start()
            // The app reads both endpoints from these JVM-wide properties. The world-time URL
            // appends "api/timezone/utc" to the base, so baseUrl() is expected to end with a
            // slash.
            System.setProperty("api.base.url", backend.baseUrl())
            System.setProperty("world.time.url", backend.baseUrl() + "api/timezone/utc")
            println("Backend replacement: " + backend.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }

    /**
     * This is a getter, not a stored value, so every access asks RuntimeEnvironment for the
     * current Application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The relative path resolves against the JVM's working directory.
     */
    private val screens = File("target/screens")
    /**
     * Only save() increments the counter, so files run 01, 02 and on. In follow() it ends a chain
     * once more than 40 screens have been saved.
     */
    private var count = 0

    @Test
    fun start() {
        println("Application: " + app.javaClass.name)
        // The app's crash handler ends the process (to relaunch it); here a crash is printed instead
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Crash on ${thread.name}: " + e.stackTraceToString()) }
        // frames come as the clock moves on, so the screens' endless animations let the run go on
        ShadowChoreographer.setPaused(true)
        // Android creates the manifest's content providers as the process starts, Robolectric only
        // on a first query: androidx.startup's provider starts the process lifecycle, which the
        // billing client follows
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.app.AdTranquilityPro.androidx-startup")
        // The old PNGs are removed so that the numbering starts at 01 again. listFiles() returns
        // null when the directory cannot be listed, hence the safe call.
        screens.mkdirs()
        screens.listFiles()?.forEach { it.delete() }

        println("A new user, from the launcher:")
        // The `!!` stops the run at once if the package declares no launcher activity.
        var screen = follow(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

        println("The new user signs in with an e-mail the backend does not know:")
        // signIn() returns the intent started after verification. follow() opens it and every
        // screen that screen starts in turn.
        screen = follow(signIn(screen, "new.user@example.com")!!)
        // This throws ClassCastException if the chain ended on any screen other than the plans.
        val plans = screen.get() as PlansActivity
        // The pager starts empty and fills later, so the code polls until it holds at least one
        // plan view.
        Screens.waitUntil { plans.binding.pagerPlans.childCount > 0 }
        println("  plans shown: " + (0 until plans.binding.pagerPlans.childCount).map { (plans.binding.pagerPlans.getChildAt(it) as PlanItemView).plInfo.details.productId })
        (plans.binding.pagerPlans.getChildAt(0) as PlanItemView).binding.choosePlanView.performClick()
        // nextStarted() waits its default 5 s here. When nothing starts, the printed class name is
        // "null".
        println("  a plan chosen: the billing stand-in takes no payment, the screen stays (next: ${nextStarted(screen)?.component?.className})")
        save(screen, "plan-chosen")
        close(screen)

        val email = "subscriber@example.com"
        println("A user with a subscription at the backend ($email, plan 2024.pro), on the sign-in screen:")
        // The subscriber must exist before the verify tap, because signIn() asks the backend
        // during that tap.
        backend.addStripeSubscriber(email, "2024.pro")
        // The sign-in screen is opened directly, not through the launcher. The error gives a
        // readable message when verification starts nothing.
        screen = open(signIn(open(Intent(app, AuthorizationActivity::class.java)), email) ?: error("sign-in led nowhere"))
        // An empty step names the file after the activity alone, for example
        // "05-AuthorizationActivity.png".
        save(screen, "")
        println("  the instructions' chatbot button:")
        val bot = open(click(screen, R.id.chatBotButton)!!)
        (bot.get() as InstChatBotActivity).let {
            // The wait below needs the user's message plus at least one reply. With 1 message
            // before, it waits until there are 3.
            val before = it.messages.size
            it.binding.messageEditText.setText("How do I " + it.getString(R.string.chatbot_trigger_install) + " the app?")
            it.binding.sendButton.performClick()
            Screens.waitUntil(3_000) { it.messages.size > before + 1 }
            println("  FAQ chatbot answers: " + it.messages.map { message -> message.message })
        }
        save(bot, "answered")
        close(bot)
        // the instructions wait for notification-listener access: the user gives it in the
        // system settings and comes back to the screen
        println("  notification-listener access given to " + Notifications::class.java.name)
        Screens.setListenerAccess(true)
        // Pausing and resuming runs the activity's onPause and onResume callbacks again, which is
        // where the screen can look at the access once more.
        screen.pause().resume()
        // After the resume, up to 5 s are allowed for the instructions to start the main screen.
        val main = open(nextStarted(screen) ?: error("the instructions led nowhere"))
        save(main, "")
        // mainScreen() closes the main screen itself when it is done.
        mainScreen(main)

        println("A user with the VPN plan only (vpn.only@example.com, plan 2022.privacy.shield):")
        backend.addStripeSubscriber("vpn.only@example.com", "2022.privacy.shield")
        screen = open(signIn(open(Intent(app, AuthorizationActivity::class.java)), "vpn.only@example.com")!!)
        // If the app starts nothing within 5 s, the main screen is opened directly instead.
        screen = open(nextStarted(screen) ?: Intent(app, MainActivity::class.java))
        save(screen, "prompt")
        // The prompt's text must be a Spanned with a ClickableSpan. first() throws
        // NoSuchElementException if it has none.
        val prompt = screen.get().findViewById<TextView>(R.id.subscriptionPromptMessageText)!!
        println("  main screen's prompt: " + prompt.text)
        (prompt.text as Spanned).getSpans(0, prompt.text.length, ClickableSpan::class.java).first().onClick(prompt)
        follow(nextStarted(screen)!!)
        // This stops the Koin context that the app started, so another run in the same JVM can
        // start one again.
        stopKoin()
    }

    /** On the main screen: protection on (with the VPN consent), the block log, the settings and what they open, protection off. */
    private fun mainScreen(main: ActivityController<out Activity>) {
        // The VPN consent is asked with startActivityForResult. It is queued separately from the
        // plain started activities that click() waits for.
        click(main, R.id.buttonChangeBlockState)
        // The value is null when no consent screen was started, and then the block is skipped.
        shadowOf(main.get()).nextStartedActivityForResult?.let {
            println("  VPN consent asked and given")
            // RESULT_OK is delivered back to the main activity as if the user had accepted the
            // consent.
            shadowOf(main.get()).receiveResult(it.intent, Activity.RESULT_OK, null)
        }
        // This polls the VPN engine's log buffer for up to 20 s until an entry starting with
        // "CONNECTED" appears.
        Screens.waitUntil(20_000) { VpnStatus.getlogbuffer().any { it.toString().startsWith("CONNECTED") } }
        println("  protection on; VPN engine: " + VpnStatus.getlogbuffer().joinToString { it.toString() })
        save(main, "protected")
        println("  the block-log button:")
        // The block log is opened, saved and closed in one chain. Its empty step names the file
        // after its activity.
        close(open(click(main, R.id.blockLogButton)!!).also { save(it, "") })

        println("  the settings button:")
        val settings = open(click(main, R.id.settingsImageView)!!)
        save(settings, "")
        // The nav controller of the settings host fragment is kept for the navigateUp() and
        // navigate() calls below.
        val navigation = (settings.get() as AppCompatActivity).supportFragmentManager
            .findFragmentById(R.id.settingsHostFrame)!!.findNavController()
        // The filter opens as a destination inside the same activity, so the returned intent is
        // ignored.
        click(settings, R.id.notifFilterButton)
        save(settings, "filter")
        navigation.navigateUp()
        println("  five taps on the app version:")
        // The first four taps pass seconds = 0, so nextStarted() only idles once and the taps come
        // quickly. Only the fifth waits 2 s, for the debug menu to show.
        repeat(5) { click(settings, R.id.appVersionTextView, seconds = if (it == 4) 2 else 0) }
        save(settings, "debug-menu")
        val vpnLog = open(click(settings, R.id.vpnLogView)!!)
        val rows = vpnLog.get().findViewById<RecyclerView>(R.id.logRecyclerView)!!
        // An adapter that is still null counts as 0 rows.
        Screens.waitUntil(3_000) { (rows.adapter?.itemCount ?: 0) > 0 }
        println("  VPN log: ${rows.adapter?.itemCount} lines")
        save(vpnLog, "")
        val engineLog = open(click(vpnLog, R.id.configLogButton)!!)
        // the engine's log comes in batches of up to 10 s
        Screens.waitUntil(12_000) { (engineLog.get().findViewById<RecyclerView>(R.id.logRecyclerView)!!.adapter?.itemCount ?: 0) > 0 }
        save(engineLog, "")
        close(engineLog)
        close(vpnLog)
        navigation.navigateUp()
        // nothing in the app's code leads to the VPN settings of the graph: the run goes there itself
        navigation.navigate(R.id.vpn_settings)
        // The result is ignored; the call only lets 2 s of real time and looper time pass so the
        // destination can settle.
        nextStarted(settings, seconds = 2)
        save(settings, "vpn-settings")
        navigation.navigateUp()
        println("  the support button, then the chat in its chooser:")
        // With seconds = 0 no activity is awaited, because the tap opens a chooser dialog rather
        // than a screen.
        click(settings, R.id.supportButton, seconds = 0)
        // The latest dialog is the support chooser. Tapping its chat entry returns the intent for
        // the support chat screen.
        val support = open(click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.setChatSupport)!!)!!)
        (support.get() as ChatbotSupportActivity).let { Screens.waitUntil(3_000) { it.messages.isNotEmpty() }; println("  support chatbot: " + it.messages.map { m -> m.message }) }
        save(support, "")
        close(support)
        close(settings)

        // A second tap on the same button turns protection off.
        click(main, R.id.buttonChangeBlockState)
        // This waits the default time until the newest log entry starts with "NOPROCESS". An empty
        // buffer yields null, which does not match.
        Screens.waitUntil { VpnStatus.getlogbuffer().lastOrNull()?.toString()?.startsWith("NOPROCESS") == true }
        println("  protection off; VPN engine: " + VpnStatus.getlogbuffer().lastOrNull())
        save(main, "unprotected")
        close(main)
    }

    /** Opens [first] and each screen it starts in turn; returns the last. */
    private fun follow(first: Intent): ActivityController<out Activity> {
        var screen = open(first)
        while (true) {
            // The next intent is read before the save, so the screenshot shows the screen after
            // its timers have run.
            val next = nextStarted(screen)
            save(screen, "")
            // The loop stops when nothing else starts or after more than 40 screens. The last
            // screen is returned still open.
            if (next == null || count > 40) return screen
            screen = open(next)
        }
    }

    /** Types [email] on the sign-in screen and verifies it; the screen the app starts then. */
    private fun signIn(authorization: ActivityController<out Activity>, email: String): Intent? {
        authorization.get().findViewById<EditText>(R.id.emailEditText)!!.setText(email)
        // Verification allows 15 s, since it goes to the backend.
        val next = click(authorization, R.id.verifyButton, seconds = 15)
        save(authorization, "verify")
        // The sign-in screen is always closed, whether or not verification started anything.
        close(authorization)
        return next
    }

    /** Taps the view [id] of the screen; the screen the app starts within [seconds], if any. */
    private fun click(screen: ActivityController<out Activity>, id: Int, seconds: Int = 5): Intent? {
        var view: View? = null
        // waitUntil returns without throwing when time runs out. view then holds the last lookup,
        // so a view that was found but stayed disabled is tapped anyway, and the error fires only
        // if it was never found.
        Screens.waitUntil(5_000) { screen.get().findViewById<View>(id).also { view = it }?.isEnabled == true }
        return click(view ?: error("no view ${screen.get().resources.getResourceEntryName(id)}"), seconds)
    }

    private fun click(view: View, seconds: Int = 5): Intent? {
        view.performClick()
        // Passing null as the screen makes the log line name "the app" as the starter.
        return nextStarted(null, seconds)
    }

    private fun close(screen: ActivityController<out Activity>) {
        // Failures while closing are swallowed, for example for an activity that has already
        // finished.
        runCatching { screen.pause().stop().destroy() }
    }

    private fun open(intent: Intent): ActivityController<out Activity> {
        println("Opens " + intent.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        // setup() runs create, start, postCreate, resume and visible before returning the
        // controller.
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** The screen's timers and background work run in real time: waits for them (up to [seconds]) and returns the activity started next. */
    private fun nextStarted(screen: ActivityController<out Activity>?, seconds: Int = 5): Intent? {
        // Tasks already due on the main looper run first.
        shadowOf(Looper.getMainLooper()).idle()
        // The loop runs five 200 ms rounds per second: 5 s gives 25 rounds, and 0 gives none.
        for (i in 0 until seconds * 5) {
            Thread.sleep(200)
            // Each round sleeps in real time for background threads, then moves the paused looper
            // clock on by the same 200 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            // nextStartedActivity takes the oldest queued intent off the queue, so each intent is
            // seen once.
            val next = shadowOf(app).nextStartedActivity ?: continue
            // activities of outside apps (system settings) and of the VPN engine are not the app's screens
            if (next.component?.packageName == app.packageName && next.component!!.className.startsWith("com.app.")) return next
            // Foreign intents are printed and skipped, and the loop keeps waiting for an in-app
            // screen.
            println("  ${screen?.get()?.javaClass?.simpleName ?: "the app"} started ${next.component?.className ?: next.action}")
        }
        return null
    }

    private fun save(screen: ActivityController<out Activity>, step: String) {
        // Pending main-thread work runs first, so the picture shows the screen's latest state.
        shadowOf(Looper.getMainLooper()).idle()
        count++
        val activity = screen.get()
        // For count 3, MainActivity and step "protected", the file is
        // "03-MainActivity-protected.png".
        val name = activity.javaClass.simpleName + if (step.isEmpty()) "" else "-$step"
        val file = File(screens, "%02d-%s.png".format(count, name))
        val view = activity.window.decorView
        val metrics = view.resources.displayMetrics
        // The decor view is measured and laid out at exactly the display's pixel size, so the
        // bitmap and the view match even when the window was never laid out.
        view.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // use() closes the file stream even if compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen $count: ${activity.javaClass.name}${if (step.isEmpty()) "" else " ($step)"} -> $file")
    }
}
