/*
 * Holds the sign-in screen's state and data access: the email pattern used for input checks, a
 * slide counter that outlives activity pauses, and the calls that turn the subscription
 * repository's stored preferences into ActiveSubscriptionsInfo. The stream path and the suspend
 * path build that object the same way, from a fresh preferences read.
 */
package com.app.adTranquilityPro.onboarding.ui.authorization

import android.util.Patterns
import androidx.lifecycle.ViewModel
import com.app.adTranquilityPro.app.repository.AppRepository as AccountRepository
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor as SubscriptionRepository
import com.app.adTranquilityPro.subscriptions.ui.verify.ActiveSubscriptionsInfo
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class AuthorizationViewModel(
    val subscriptionsRepository: SubscriptionRepository,
    val accountRepository: AccountRepository,
    ) : ViewModel(){

    @JvmField val emailPattern: Pattern = Patterns.EMAIL_ADDRESS
    /**
     * Slide index shared by every auto-scroll subscription; the code only ever increments it.
     */
    @JvmField var attempts = 0
    @JvmField val subscriptionsSubject = io.reactivex.rxjava3.subjects.PublishSubject.create<Any>()

    // Emits the current slide position first, then the next one every 5 seconds
    fun autoScrollFlowable(): Flowable<Int> =
        Flowable.interval(5000, TimeUnit.MILLISECONDS)
            .map { ++attempts }
            .startWith(Single.just(attempts))

    /**
     * hide() keeps callers from casting back to the subject. LATEST keeps only the newest signal
     * when the main thread lags, and each signal's value is ignored in favour of a fresh
     * preferences read.
     */
    fun subscriptionsFlowable(): Flowable<ActiveSubscriptionsInfo> =
        subscriptionsSubject.hide()
            .toFlowable(BackpressureStrategy.LATEST)
            .map {
                ActiveSubscriptionsInfo(
                    subscriptionsRepository.subscriptionPreferences.getVpnPlan(),
                    subscriptionsRepository.subscriptionPreferences.getPrivateDns()
                )
            }

    suspend fun loadSubscriptionInfo(emailString: String): Result<ActiveSubscriptionsInfo> {
        // runWithLabel receives the email and a no-op callback. On success its value is discarded
        // and the stored preferences are read instead; a failure passes through map unchanged.
        val result = subscriptionsRepository.runWithLabel(emailString, EmptyResultFunction.INSTANCE)

        return result.map {
            ActiveSubscriptionsInfo(
                subscriptionsRepository.subscriptionPreferences.getVpnPlan(),
                subscriptionsRepository.subscriptionPreferences.getPrivateDns()
            )
        }
    }

}
