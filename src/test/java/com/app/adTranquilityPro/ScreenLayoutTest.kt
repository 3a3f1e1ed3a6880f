/*
 * This walks the app from its launcher as a user would and checks every screen and dialog on the
 * way. It collects each layout problem into faults instead of failing at the first one. walk()
 * moves between screens by sending real down and up touch events through tap(), and then hands
 * each window to check(). check() visits the visible view tree and tests size, place and what
 * hit() says a touch at the middle reaches. hit() copies ViewGroup's dispatch order. The final
 * assertion runs even when walk() throws, so the report still lists what was found before the walk
 * stopped.
 */
package com.app.adTranquilityPro

import android.app.Activity
import android.app.Dialog
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.app.AdTranquilityPro.R
import com.app.adTranquilityPro.app.ui.main.MainActivity
import com.app.adTranquilityPro.chatbot.ui.InstChatBotActivity
import com.app.adTranquilityPro.notificationblocker.ui.list.BlockLogActivity
import com.app.adTranquilityPro.subscriptions.ui.plans.PlansActivity
import com.app.adTranquilityPro.onboarding.ui.authorization.AuthorizationActivity
import com.app.adTranquilityPro.onboarding.ui.instructions.InstructionActivity
import com.app.adTranquilityPro.settingsmain.ui.SettingsMainActivity
import com.app.adTranquilityPro.settingsmain.ui.chatbotsupport.ChatbotSupportActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The screens on a phone of 360 by 740 dp, followed by touch from the launcher: on each screen
 * every control and text that shows has a size, lies on the screen (or in what scrolls) and takes
 * a touch at its middle itself.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenLayoutTest : ScreenTest() {
    @Test
    fun eachScreenFromTheStartShowsItsControlsWhereATouchReachesThem() {
        // a touch that misses its control ends the walk: the faults seen so far tell why
        try { walk() } finally { assertTrue(faults.joinToString("\n"), faults.isEmpty()) }
    }

    private fun walk() {
        val start = Screens.app.packageManager.getLaunchIntentForPackage(Screens.app.packageName)!!
        // asSubclass throws ClassCastException if the launcher names a class that is not an
        // Activity.
        check(launch(Class.forName(start.component!!.className).asSubclass(Activity::class.java), start).get())
        val authorization = launch(AuthorizationActivity::class.java, Screens.expectScreen(AuthorizationActivity::class.java)).get()
        check(authorization)
        // an e-mail the backend does not know: the plans, and back
        authorization.findViewById<EditText>(R.id.emailEditText)!!.setText(Screens.newEmail("new"))
        tap(authorization, R.id.verifyButton)
        // Verification gets 15 s because it asks the backend.
        val plans = launch(PlansActivity::class.java, Screens.expectScreen(PlansActivity::class.java, 15_000)).get()
        Screens.waitUntil { plans.binding.pagerPlans.childCount > 0 }
        check(plans)
        tap(plans, R.id.back_btn)
        assertTrue("the plans' back button closes them", plans.isFinishing)

        val email = Screens.newEmail("layout")
        // Reading TestBackend.server first points the URL properties at this sandbox's server,
        // then registers the subscriber.
        TestBackend.server.addStripeSubscriber(email, "2024.pro")
        authorization.findViewById<EditText>(R.id.emailEditText)!!.setText(email)
        tap(authorization, R.id.verifyButton)
        val instructions = launch(InstructionActivity::class.java, Screens.expectScreen(InstructionActivity::class.java, 15_000))
        // the play button's word grows in 2.7 s after the screen opens
        check(instructions.get(), settleMs = 3_000)
        // the intro dialog of the first open: closed by its button
        tap(checkDialog("intro dialog").window!!.decorView, R.id.closeVideoImg)
        tap(instructions.get(), R.id.chatBotButton)
        check(launch(InstChatBotActivity::class.java, Screens.expectScreen(InstChatBotActivity::class.java)).get())
        // the user gives the blocker notification-listener access in the system settings and comes back
        Screens.setListenerAccess(true)
        // Pausing and resuming re-runs the lifecycle callbacks, where the screen can see the new
        // access.
        instructions.pause().resume()

        val main = launch(MainActivity::class.java, Screens.expectScreen(MainActivity::class.java)).get()
        check(main)
        tap(main, R.id.blockLogButton)
        check(launch(BlockLogActivity::class.java, Screens.expectScreen(BlockLogActivity::class.java)).get())
        tap(main, R.id.settingsImageView)
        val settings = launch(SettingsMainActivity::class.java, Screens.expectScreen(SettingsMainActivity::class.java)).get()
        check(settings)
        tap(settings, R.id.notifFilterButton)
        check(settings, "notification filter")
        tap(settings, R.id.addWordsTextView)
        // Each dialog is dismissed after its check so that later taps reach the screen beneath.
        checkDialog("add-word dialog").dismiss()
        // Back leaves the notification filter for the settings' first page.
        settings.onBackPressedDispatcher.onBackPressed()
        tap(settings, R.id.changeVPNButton)
        checkDialog("server picker").dismiss()
        tap(settings, R.id.supportButton)
        val chooser = checkDialog("support chooser")
        tap(chooser.window!!.decorView, R.id.setChatSupport)
        check(launch(ChatbotSupportActivity::class.java, Screens.expectScreen(ChatbotSupportActivity::class.java)).get())
    }

    /**
     * Each entry is prefixed with its screen's label, and each faulty screen adds one dump of its
     * view tree.
     */
    private val faults = mutableListOf<String>()

    /** A finger down and up at the middle of the view [id], dispatched to the screen's window as Android does. */
    private fun tap(activity: Activity, id: Int) = tap(activity.window.decorView, id)

    /**
     * The `!!` throws if the view still does not exist after the 2 s wait.
     */
    private fun tap(window: View, id: Int) {
        Screens.waitUntil(2_000) { window.findViewById<View>(id)?.isLaidOut == true }
        val view = window.findViewById<View>(id)!!
        // the user scrolls the view into sight first, and lets the scrolling settle
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        // The condition is never true, so this simply waits the full 500 ms.
        Screens.waitUntil(500) { false }
        // The centre is taken from the view's box in window coordinates, which is where a
        // window-level touch must land.
        val x = box(view).exactCenterX()
        val y = box(view).exactCenterY()
        val time = SystemClock.uptimeMillis()
        // Down and up share one timestamp and metaState 0. Each event is recycled after dispatch.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            MotionEvent.obtain(time, time, action, x, y, 0).also { window.dispatchTouchEvent(it) }.recycle()
        }
        // Idling runs the click handlers that the up event posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The dialog that the last touch opened, checked as a screen. */
    private fun checkDialog(label: String): Dialog = ShadowDialog.getLatestDialog().also {
        assertTrue("the $label shows", it.isShowing)
        check(it.window!!.decorView, label)
    }

    private fun check(activity: Activity, label: String = activity.javaClass.simpleName, settleMs: Long = 500) {
        check(activity.window.decorView, label, settleMs)
    }

    /**
     * Every view that shows and that the user reads or touches: its size, its place, and the touch
     * at its middle, once the screen has been laid out and its entry animations ([settleMs]) are over.
     * A screen with a fault adds the size and place of each of its views to the report.
     */
    private fun check(root: View, label: String, settleMs: Long = 500) {
        // This is the same trick: the never-true condition waits out the entry animations.
        Screens.waitUntil(settleMs) { false }
        val tree = StringBuilder()
        // The root is the decor view at the window's origin, so its size is the visible area in
        // the same coordinates as box().
        val screen = Rect(0, 0, root.width, root.height)
        // before marks where this screen's faults start, for the labelling and the dump at the
        // end.
        val before = faults.size
        // A name looks like `TextView#title "…"`, with text cut to 20 characters. Ids of 0 or less
        // are left out, and runCatching drops ids that have no resource entry.
        fun name(v: View) = v.javaClass.simpleName + (if (v.id > 0) runCatching { "#" + v.resources.getResourceEntryName(v.id) }.getOrDefault("") else "") +
            ((v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"${it.take(20)}\"" } ?: "")
        fun visit(v: View, depth: Int) {
            // A view that is not visible is skipped together with its whole subtree.
            if (v.visibility != View.VISIBLE) return
            val box = box(v)
            tree.append("  ".repeat(depth)).append(name(v)).append(' ').append(box).append('\n')
            // Only views the user touches or reads are checked: clickable views and TextViews with
            // text.
            val used = v.isClickable || (v is TextView && v.text.isNotEmpty())
            if (used) {
                // Views inside a scroller can be brought into sight, so the off-screen and covered
                // checks skip them.
                val scrolled = inScroller(v, root)
                // The branches are tried in order and only the first fault found is recorded, so a
                // 0 px view is not also reported as off the screen.
                when {
                    v.width == 0 || v.height == 0 -> faults += "${name(v)} is 0 px: $box"
                    v is ImageView && v.isClickable && v.drawable == null -> faults += "${name(v)} shows no picture: $box"
                    !scrolled && !screen.contains(box) -> faults += "${name(v)} lies off the screen: $box"
                    !scrolled && v.isClickable && v.isEnabled -> {
                        val hit = hit(root, box.centerX(), box.centerY())
                        // A null hit is no fault. It is no fault either when the touch lands
                        // inside v or on a parent that holds v, as with a clickable card around a
                        // clickable button.
                        if (hit != null && hit !== v && !isAncestor(v, hit) && !isAncestor(hit, v)) faults += "${name(v)} is under ${name(hit)}: $box"
                    }
                }
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) visit(v.getChildAt(i), depth + 1)
        }
        visit(root, 0)
        // Only this screen's new entries get its label.
        for (i in before until faults.size) faults[i] = "$label: " + faults[i]
        if (faults.size > before) faults += "$label's views:\n$tree"
    }

    /** The view's place in its window. */
    private fun box(v: View): Rect = IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    /**
     * The walk starts at v's parent, so a view is never its own ancestor.
     */
    private fun isAncestor(parent: View, v: View): Boolean = generateSequence(v.parent) { it.parent }.any { it === parent }

    /**
     * The walk stops at the root's parent, so the root itself counts as a possible scroller but
     * nothing above it does.
     */
    private fun inScroller(v: View, root: View): Boolean = generateSequence(v.parent) { it.parent }.takeWhile { it !== root.parent }
        .any { it is ScrollView || it is NestedScrollView || it is HorizontalScrollView || it is RecyclerView || it is AbsListView || it is ViewPager }

    /** The view that takes a touch at (x, y) in the window: the topmost child there that is clickable or holds one, as ViewGroup dispatches it. */
    private fun hit(v: View, x: Int, y: Int): View? {
        // A hidden view, or a point outside the view's box, returns null for the view and all its
        // children.
        if (v.visibility != View.VISIBLE || !box(v).contains(x, y)) return null
        if (v is ViewGroup) {
            // Children are tried from highest z down, and among equal z from last to first. Of two
            // siblings at z 0, index 1 is tried first because it is drawn on top.
            val children = (0 until v.childCount).map { v.getChildAt(it) }.withIndex().sortedWith(compareBy({ -it.value.z }, { -it.index }))
            for (child in children) hit(child.value, x, y)?.let { return it }
        }
        // A group returns its first clickable descendant under the point, or else itself if it is
        // clickable.
        return if (v.isClickable) v else null
    }
}
