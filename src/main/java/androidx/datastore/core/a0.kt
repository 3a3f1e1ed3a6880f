/*
 * Runs one zero-argument function whose body is chosen by the integer tag b, with c as the single
 * captured value. invoke() switches on b and either computes a result inline or hands off to a(),
 * e(), g() or h(), which switch on b again to pick their own branch. Most tags cast c to one fixed
 * type without checking, so pairing a tag with the wrong capture throws ClassCastException only
 * when the function is called. Side-effect branches that return nothing are wrapped so invoke()
 * yields Unit.
 */
package androidx.datastore.core

import android.net.VpnService
import android.os.Bundle
import android.service.notification.StatusBarNotification
import android.view.View
import androidx.lifecycle.e1
import androidx.lifecycle.s0
import androidx.navigation.fragment.NavHostFragment
import com.afollestad.materialdialogs.internal.message.DialogContentLayout
import com.app.AdTranquilityPro.R
import com.app.adTranquilityPro.app.db.AppDao
import com.app.adTranquilityPro.app.ui.views.YouAreNotProtectedPanel
import com.app.adTranquilityPro.databinding.ExoPlayerControllsBinding
import com.app.adTranquilityPro.databinding.PlayerDialogViewBinding
import com.app.adTranquilityPro.notificationblocker.ui.details.NotificationDetailsActivity
import com.app.adTranquilityPro.onboarding.ui.PlayerDialogFragment
import com.app.adTranquilityPro.onboarding.ui.instructions.InstructionActivity
import com.app.adTranquilityPro.settingsmain.ui.settings.CommonSettingsFragment
import com.app.adTranquilityPro.vpn.domain.ScopeInstanceHolder
import com.app.notificationblocker.services.NotificationAction
import com.app.notificationblocker.services.Notifications
import java.io.File
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda

// Zero-argument function shared by several call sites; [b] selects the body and [c] is the captured value.
class a0(@JvmField val b: Int,
         @JvmField val c: Any?
): Lambda<Any?>(0), () -> Any? {

    /**
     * Reached from invoke() for tags 0 and 8. Tag 0 produces a file from the captured m0 and
     * registers its path as in use. Any other tag builds a file under the external cache directory
     * of the context held by an AppDao.
     */
    fun a(): File {
        return when (b) {
            0 -> {
                // The file comes from invoking the m0's own function a, so this code does not
                // choose the location.
                val thisRef = (c as m0<*>)
                val file = (thisRef.a.invoke() as File)
                val path = file.absolutePath

                // The contains test and the add run under the shared lock m0.k. Without it, two
                // callers for the same path could both pass the test before either one adds the
                // path.
                synchronized(m0.k) {
                    val activeFiles = m0.j
                    val contains: Boolean = activeFiles.contains(path)
                    // Throws IllegalStateException when the absolute path is already in m0.j. For
                    // example, a second store on the same file fails while the first one's path is
                    // still registered.
                    check(!contains) {
                        ("There are multiple DataStores active for the same file: " + file + ". " +
                                "You should either maintain your DataStore as a singleton or " +
                                "confirm that there is no two DataStore's active on the same file " +
                                "(by confirming that the scope is cancelled).")
                    }
                    activeFiles.add(path)
                }

                file
            }

            else -> {
                // externalCacheDir is null when external storage is unavailable. java.io.File then
                // treats the null parent as absent, giving a relative path made of the name alone.
                val cacheDir = (c as AppDao).context.externalCacheDir
                File(cacheDir, "com_app_adtranquilitypro_preferences")
            }
        }
    }

    /**
     * Tags that share a helper are paired: 16/17 use e(), 10/18 use g(), 9/13/14/19 use h(), and
     * 0/8 use a(). Those helpers branch on b a second time.
     */
    override fun invoke(): Any? {
        return when (b) {

            6 -> {
                val that = c as Array<kotlinx.coroutines.flow.g<*>>
                // Returns an array of nulls as long as the captured array, so three flows give
                // three empty slots; nothing fills them here.
                val bool = arrayOfNulls<androidx.work.impl.constraints.c>(that.size)
                bool
            }

            11 -> {

                val ee = c as PlayerDialogFragment
                val onNext = ee.M()
                val viewGroup = (ee.binding.e(ee, PlayerDialogFragment.delegatedProperties[0]) as PlayerDialogViewBinding).root
                // Inflating with attachToRoot false returns the inflated view itself rather than
                // its parent. That view is what the binding must wrap, so it is added to the root
                // by hand.
                val inflate = onNext.inflate(R.layout.exo_player_controlls, viewGroup, false)
                viewGroup.addView(inflate)
                ExoPlayerControllsBinding.bind(inflate)
            }

            16 -> e()

            17 -> e()

            12 -> {

                val receiverObect = c as InstructionActivity
                // Reads false when the intent carries no such extra.
                val onNext = receiverObect.intent.getBooleanExtra("arg_has_only_vpn_plan", false)
                onNext
            }

            10 -> g()

            18 -> g()

            9 -> {
                h()
                Unit
            }

            0 -> a()

            19 -> {
                h()
                Unit
            }

            15 -> {
                // Tag 15 returns the captured value unchanged, with no cast.
                c
            }

            8 -> a()

            5 -> {
                val ee = (c as androidx.sqlite.db.framework.i)
                ee.let {
                    val name = it.b
                    val useNoBackupDirectory = it.d
                    val context = it.a
                    // When the name is null or the no-backup flag is off, the name is passed
                    // through as given. Otherwise it becomes an absolute path under
                    // noBackupFilesDir, so "app.db" turns into <noBackupFilesDir>/app.db.
                    if (name == null || !useNoBackupDirectory) {
                        val sQLiteOpenHelper = androidx.sqlite.db.framework.h(context, name,
                                com.google.firebase.platforminfo.c(15, null), it.c, it.e)
                        // Both branches apply the same write-ahead-logging flag from it.g; only
                        // the name argument differs.
                        sQLiteOpenHelper.setWriteAheadLoggingEnabled(it.g)
                        sQLiteOpenHelper

                    } else {
                        val noBackupFilesDir = context.noBackupFilesDir

                        val file = File(noBackupFilesDir, name)

                        val sQLiteOpenHelper = androidx.sqlite.db.framework.h(context, file.absolutePath,
                                com.google.firebase.platforminfo.c(15, null), it.c, it.e)
                        sQLiteOpenHelper.setWriteAheadLoggingEnabled(it.g)
                        sQLiteOpenHelper
                    }
                }
            }

            13 -> {
                h()
                Unit
            }

            14 -> {
                h()
                Unit
            }

            4 -> {
                val thisRef = c as androidx.room.i0

                val ee = androidx.room.i0.`_access$createNewStatement`(thisRef)
                ee
            }

            7 -> {
                val panel = c as DialogContentLayout
                val resources = panel.getResources()
                // getDimensionPixelSize gives the horizontal frame margin already converted to
                // whole pixels for the current display density.
                val dimensionPixelSize =
                        resources.getDimensionPixelSize(com.afollestad.materialdialogs.j.md_dialog_frame_margin_horizontal)
                dimensionPixelSize
            }

            3 -> {
                val ee = c as NavHostFragment
                // A null result aborts with IllegalStateException before any controller state is
                // changed.
                val requireContext2 = ee.L()
                        ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")

                val appNavController = androidx.navigation.j0(requireContext2)
                // The observer r moves from the previous owner n to this fragment only when the
                // owner actually changes. This keeps the observer from staying registered on the
                // old owner.
                if (ee != appNavController.n) {
                    val previousOwner = appNavController.n
                    val observer = appNavController.r
                    previousOwner?.lifecycle?.b(observer)
                    appNavController.n = ee
                    ee.n0.a(observer)
                }
                appNavController.u(ee.x())
                val dialogNavigator = androidx.navigation.fragment.d(ee.s0(), ee.K())
                val navigatorProvider = appNavController.u
                navigatorProvider.a(dialogNavigator)
                val fragmentContext = ee.s0()
                val fragmentManager = ee.K()
                val containerViewId = ee.w
                // Both 0 and -1 mean no container id was set, so the default container id is used
                // instead.
                val containerId = if (containerViewId == 0 || containerViewId == -1)
                    androidx.navigation.fragment.n.nav_host_fragment_container
                else
                    containerViewId
                navigatorProvider.a(androidx.navigation.fragment.m(fragmentContext, fragmentManager, containerId))

                // Saved controller state is restored only if an earlier save exists under this
                // key.
                val savedState = ee.q0.b.a("android-support-nav:fragment:navControllerState")
                if (savedState != null) {
                    // The class loader is set before parcelable arrays are read from the bundle,
                    // so they unmarshal with the app's classes.
                    savedState.classLoader = requireContext2.classLoader
                    appNavController.d = savedState.getBundle("android-support-nav:controller:navigatorState")
                    appNavController.e = savedState.getParcelableArray("android-support-nav:controller:backStack")
                    val backStackStates = appNavController.m
                    backStackStates.clear()
                    val destIds = savedState.getIntArray("android-support-nav:controller:backStackDestIds")
                    val ids = savedState.getStringArrayList("android-support-nav:controller:backStackIds")
                    // The two arrays pair up by position: destIds [5, 9] with ids ["a", "b"] maps
                    // 5 to "a" and 9 to "b". If either array is missing, no pairs are restored.
                    if (destIds != null && ids != null) {
                        var index = 0
                        for (destId in destIds) {
                            appNavController.l.put(destId, ids[index])
                            index++
                        }
                    }
                    // Each state id has its own parcelable array, stored under the prefix key
                    // followed by that id.
                    val stateIds = savedState.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (stateIds != null) {
                        for (id in stateIds) {
                            val parcelables = savedState.getParcelableArray(
                                    "android-support-nav:controller:backStackStates:" + id)
                            if (parcelables != null) {
                                val states = ArrayDeque<androidx.navigation.l>(parcelables.size)
                                for (parcelable in parcelables) {
                                    states.add(parcelable as androidx.navigation.l)
                                }
                                backStackStates.put(id, states)
                            }
                        }
                    }
                    appNavController.f = savedState.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                // Writes back under the same key that was just read, with f(3, appNavController)
                // capturing this controller.
                ee.q0.b.c("android-support-nav:fragment:navControllerState", androidx.activity.f(3, appNavController))
                val graphState = ee.q0.b.a("android-support-nav:fragment:graphId")
                if (graphState != null) {
                    // A graph id restored from saved state takes priority over the one in the
                    // fragment arguments.
                    ee.x0 = graphState.getInt("android-support-nav:fragment:graphId")
                }
                ee.q0.b.c("android-support-nav:fragment:graphId", androidx.activity.f(4, ee))
                val graphId = ee.x0
                val navInflater = appNavController.B
                // A nonzero restored id sets the graph with no start arguments. Otherwise the
                // arguments supply the id and start bundle, and if that id is also 0, no graph is
                // set.
                if (graphId != 0) {
                    appNavController.t((navInflater.value as androidx.navigation.k0).b(graphId), null)
                } else {
                    val args = ee.f
                    var argGraphId = 0
                    var startArgs: Bundle? = null
                    if (args != null) {
                        argGraphId = args.getInt("android-support-nav:fragment:graphId")
                    }
                    if (args != null) {
                        startArgs = args.getBundle("android-support-nav:fragment:startDestinationArgs")
                    }
                    if (argGraphId != 0) {
                        appNavController.t((navInflater.value as androidx.navigation.k0).b(argGraphId), startArgs)
                    }
                }

                appNavController
            }

            2 -> {
                val context = c as androidx.navigation.v
                val onNext = androidx.navigation.k0(context.a, context.u)

                onNext
            }


            1 -> {
                val func = (c) as e1
                s0.e(func)
            }

            else -> {
                // Any tag not listed above formats c into a log fragment of the form "| >>
                // parameters <c> ".
                val any = "| >> parameters " + (c as org.koin.core.parameter.a) + " "

                any

            }
        }
    }

    /**
     * Tag 16 returns the captured list as is. Any other tag copies the certificates out of the
     * connection's handshake.
     */
    fun e(): List<*> {
        return when (b) {
            16 -> c as List<*>

            else -> {
                // The !! throws NullPointerException when the connection has no handshake.
                val handshake = (c as okhttp3.internal.connection.j).e!!
                val iterable = handshake.a() as Iterable<*>
                // The list is presized to the source size when that size is known, and to 10
                // otherwise.
                val destination = ArrayList<X509Certificate>(if (iterable is Collection<*>) iterable.size else 10)
                for (next in iterable) {
                    destination.add((next as X509Certificate))
                }
                destination
            }
        }
    }

    fun g(): org.koin.core.parameter.a {
        return when (b) {
            10 -> {

                val ee = c as NotificationDetailsActivity
                val onNext = ee.intent
                // Falls back to -1 when the intent or the extra is missing, so a missing id
                // arrives as -1 rather than null.
                val value2 = onNext?.getLongExtra("arg_notification_id", -1L) ?: -1L
                org.koin.core.parameter.a(arrayOf<Any?>(value2).toMutableList(), 2)
            }

            else -> c as org.koin.androidx.viewmodel.parameter.b
        }
    }

    fun h() {
        when (b) {
            9 -> {

                val thisRef = c as YouAreNotProtectedPanel
                thisRef.visibility = View.GONE
            }

            13 -> {
                val thisRef = c as CommonSettingsFragment
                // VpnService.prepare returns null when VPN permission is already granted. In that
                // case the result handler Z runs at once with request code 7 and -1, the value of
                // RESULT_OK. Otherwise the system consent screen is launched with the same code.
                val prepare = VpnService.prepare(thisRef.r0())
                val requestCode = 7
                if (prepare == null) {
                    thisRef.Z(7, -1, null)
                } else {
                    thisRef.startActivityForResult(prepare, requestCode)
                }
            }

            14 -> {

                val thisRef = c as Notifications
                val that = thisRef.activeNotifications
                // All matching notifications are collected before any action runs on them.
                val toBlock = ArrayList<StatusBarNotification>()
                for (notification in that) {
                    if (thisRef.shouldBlock(notification)) {
                        toBlock.add(notification)
                    }
                }

                for (notification in toBlock) {
                    val notificationEntry = NotificationAction(thisRef, notification, 0)
                    // Each action runs only while the listener is connected. An exception from one
                    // action is logged and the loop continues with the next notification.
                    if (thisRef.listenerConnected) {
                        try {
                            notificationEntry.invoke()
                        } catch (e: Exception) {
                            timber.log.c.a.c(e)
                        }
                    }
                }
            }

            else -> {

                val thisRef = c as org.koin.core.scope.a

                val dx = thisRef.d.e as org.koin.core.logger.a
                val s = thisRef.b
                val desc = "Scope - id:'" + s + "'"
                // Logs the scope id in the form "|- (-) Scope - id:'<id>'".
                dx.a("|- (-) " + desc)

                val callbacks = thisRef.g
                val iterator = callbacks.iterator()
                if (iterator.hasNext()) {
                    android.support.v4.media.session.a.y(iterator.next())
                    throw NullPointerException()
                }
                // Clears the callbacks, drops f and sets the flag i so the scope is marked closed.
                callbacks.clear()
                thisRef.f = null
                thisRef.i = true

                val obs2 = thisRef.d.a as org.koin.core.registry.a
                val sf = (obs2.a.b as ScopeInstanceHolder)
                val instances = (sf.instances as Map<*, *>).values
                val matching = ArrayList<Any?>()
                for (instance in instances) {
                }
                val matchingIterator = matching.iterator()
                if (matchingIterator.hasNext()) {
                    android.support.v4.media.session.a.y(matchingIterator.next())
                    throw NullPointerException()
                }

                // Removing the id from the registry's map detaches the scope from it.
                obs2.c.remove(s)
            }
        }
    }

}
