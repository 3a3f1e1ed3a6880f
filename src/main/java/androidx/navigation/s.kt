/*
 * Packs several unrelated one-argument callbacks into one function object, picking the behaviour
 * by the integer kind and casting receiver and payload to whatever that kind needs. Kinds 0 and 4
 * to 8 act on the argument directly: they build navigation options, write a map as UTF-8 JSON,
 * cycle an indicator, launch a token upload, save a chosen VPN server or recompute subscription
 * state. Every other kind treats the argument as a completion cause and passes it to onCompletion.
 * There, the kind decides whether a future is completed, a posted handler callback is removed or a
 * mutex is unlocked. The kind must match the receiver and payload types, or the casts throw
 * ClassCastException.
 */
package androidx.navigation

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import com.app.adTranquilityPro.app.db.ContentFileStore
import com.app.adTranquilityPro.databinding.FragmentCommonSettingsBinding
import com.app.adTranquilityPro.onboarding.ui.authorization.AuthorizationActivity
import com.app.adTranquilityPro.pushmessages.domain.PushTokenUseCase
import com.app.adTranquilityPro.pushmessages.domain.TokenUploadBlock
import com.app.adTranquilityPro.settingsmain.ui.settings.CommonSettingsFragment
import com.app.adTranquilityPro.subscriptions.api.response.SubscriptionsDifference
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionStatus
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionsState
import com.app.adTranquilityPro.subscriptions.domain.UnitProvider
import com.app.adTranquilityPro.vpn.domain.model.VpnConfigInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import java.io.OutputStream
import java.util.concurrent.CancellationException

class s(
    val receiver: Any?,
    val kind: Int,
    val payload: Any?,
) : (Any?) -> Any? {

    /**
     * A null cause means normal completion; kind 1 needs payload to be a Deferred, kind 9 a
     * Runnable, and any other kind a mutex owner token.
     */
    fun onCompletion(cause: Throwable?) {
        // Any kind other than 1 and 9, including 2, unlocks the mutex with payload as owner, and
        // Mutex.unlock throws if that owner does not hold the lock.
        when (kind) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val completer = receiver as CallbackToFutureAdapter.Completer<Any?>
                if (cause != null) {
                    // Cancellation goes to setCancelled rather than setException, so the future
                    // reports itself as cancelled instead of failed.
                    if (cause is CancellationException) {
                        completer.setCancelled()
                    } else {
                        completer.setException(cause)
                    }
                } else {
                    // getCompleted throws IllegalStateException if the Deferred is still active,
                    // so this path assumes it has already finished.
                    completer.set((payload as Deferred<*>).getCompleted())
                }
            }

            // Only that exact Runnable instance is removed from the handler's queue.
            9 -> (receiver as HandlerContext).handler.removeCallbacks(payload as Runnable)

            else -> (receiver as Mutex).unlock(payload)
        }
    }

    override fun invoke(p1: Any?): Any? = when (kind) {

        0 -> {
            val navOptionsBuilder = p1 as NavOptionsBuilder
            // The animation is set for every destination, graph or not.
            navOptionsBuilder.anim(b.h)
            val destination = receiver as NavDestination
            // A plain destination gets only the animation; pop behaviour is added only for graphs.
            if (destination is NavGraph) {
                val navController = payload as NavController
                // pop up to the start destination unless the current destination is this graph or one of its parents
                if (destination.hierarchy.none { it == navController.currentDestination }) {
                    navOptionsBuilder.popUpTo(navController.graph.findStartDestination().id, b.i)
                }
            }
            Unit
        }

        4 -> {
            (p1 as OutputStream).write(
                (receiver as ContentFileStore).gson.toJson((payload as Map<*, *>)).toByteArray(
                    charset = Charsets.UTF_8
                )
            )
        }

        5 -> {
            // The modulo keeps the index cycling through three positions; for example 7 gives 1
            // and 3 gives 0.
            val index = (p1 as Number).toInt() % 3
            (payload as AuthorizationActivity).viewBinding.indicator.setSelectedIndex(index)
            Unit
        }

        6 -> {
            (receiver as CoroutineScope).launch(block = TokenUploadBlock(payload as PushTokenUseCase, p1 as String, null))
            Unit
        }

        7 -> {
            // Only the first element is read, so an empty list throws IndexOutOfBoundsException.
            val listRes = p1 as List<Any?>
            (receiver as CommonSettingsFragment).vpnSettingsViewModel.saveServer(
                (listRes[0] as VpnConfigInfo).serverId,
                (listRes[0] as VpnConfigInfo).countryCode
            )
            receiver.mainViewModel.stoped()
            // The reconnect and timer refresh happen only while the switch is on, after the server
            // has been saved and stoped has run.
            if ((payload as FragmentCommonSettingsBinding).vpnSelectionSwitch.isChecked) {
                receiver.vpnSettingsViewModel.connectedVpnProfile()
                receiver.mainViewModel.rereshTimer()
            }
            Unit
        }

        // on failure the state is rebuilt from the stored statuses
        8 -> {
            val interactor = receiver as SubscriptionInteractor
            // The repository is updated with the payload string before any status is read.
            interactor.repository.update(payload as String)
            val subscriptionDb = interactor.subscriptionDb
            // The first field is true only when both statuses are Inactive; for example, an
            // Inactive primary with an Active secondary gives false.
            val state = SubscriptionsState(
                subscriptionDb.primaryStatus() is SubscriptionStatus.Inactive &&
                    subscriptionDb.secondaryStatus() is SubscriptionStatus.Inactive,
                subscriptionDb.primaryStatus(),
                subscriptionDb.secondaryStatus()
            )
            val difference: SubscriptionsDifference = interactor.calculateDifference(state)
            interactor.notifyChange(state, difference, UnitProvider.ERROR)
            // The computed difference becomes the return value of invoke.
            difference
        }

        // Kinds 1, 2, 9 and any other value take different branches but all just delegate to
        // onCompletion.
        1 -> {
            onCompletion(p1 as Throwable?)
            Unit
        }

        9,
        2 -> {
            onCompletion(p1 as Throwable?)
            Unit
        }

        else -> {
            onCompletion(p1 as Throwable?)
            Unit
        }
    }
}
