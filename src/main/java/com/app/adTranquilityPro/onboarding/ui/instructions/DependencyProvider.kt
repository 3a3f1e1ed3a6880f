/*
 * Resolves one dependency each time the instance is called as a no-argument function, with the
 * type picked by an integer mode fixed at construction. Every branch passes owner to f.z and calls
 * get on the result with a KClass and the stored qualifier. The mode only changes which type is
 * requested. The result is typed Any, so callers must cast it to the type their mode names. The
 * link between a mode number and a type exists only in this when, so renumbering a branch changes
 * what every caller using that number receives.
 */
package com.app.adTranquilityPro.onboarding.ui.instructions

import android.content.ComponentCallbacks
import com.app.adTranquilityPro.analytics.domain.EmailReportService
import com.app.adTranquilityPro.app.repository.AppRepository
import com.app.adTranquilityPro.app.ui.main.MainViewModel
import com.app.adTranquilityPro.notificationblocker.domain.BlockerStateController
import com.app.adTranquilityPro.notificationblocker.domain.BlockerStateHolder
import com.app.adTranquilityPro.notificationblocker.domain.BrowserExclusionList
import com.app.adTranquilityPro.pushmessages.domain.PushTokenUseCase
import com.app.adTranquilityPro.settingsmain.domain.FilterWordsRepository
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionStateUpdater
import com.app.adTranquilityPro.vpn.domain.VpnRepository
import kotlinx.coroutines.CoroutineScope
import org.koin.core.qualifier.Qualifier

/**
 * owner is handed to f.z in every branch. qualifier may be null and is passed to get exactly as
 * given. mode selects the branch in invoke and cannot change after construction.
 */
class DependencyProvider(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val mode: Int
) : () -> Any {
    /**
     * Nothing is cached here: each call repeats the lookup, so whether two calls return the same
     * object depends on get, not on this class.
     */
    override fun invoke(): Any = when (mode) {
        0 -> {
            androidx.work.impl.model.f.z(owner).get(
                SubscriptionStateUpdater::class,
                qualifier
            )
        }

        1 -> {
            val companion = androidx.work.impl.model.f.z(owner)
            // The local val shadows the field with the same value, so passing it is the same as
            // passing the field; the same holds in every later branch.
            val qualifier = qualifier
            companion.get(
                PushTokenUseCase::class,
                qualifier
            )
        }

        2 -> {
            val companion = androidx.work.impl.model.f.z(owner)
            val qualifier = qualifier
            // Modes 2 and 8 make the identical call, requesting CoroutineScope with the same
            // qualifier.
            companion.get(CoroutineScope::class, qualifier)
        }

        3 -> {
            val companion = androidx.work.impl.model.f.z(owner)
            val qualifier = qualifier
            // Modes 3 and 4 make the identical call, requesting EmailReportService.
            companion.get(EmailReportService::class, qualifier)
        }

        4 -> {
            val companion = androidx.work.impl.model.f.z(owner)
            val qualifier = qualifier
            companion.get(EmailReportService::class, qualifier)
        }

        5 -> {
            val companion = androidx.work.impl.model.f.z(owner)
            val qualifier = qualifier
            companion.get(SubscriptionInteractor::class, qualifier)
        }

        6 -> {
            val companion = androidx.work.impl.model.f.z(owner)
            val qualifier = qualifier
            companion.get(VpnRepository::class, qualifier)
        }

        7 -> {
            val companion = androidx.work.impl.model.f.z(owner)
            val qualifier = qualifier
            // Modes 7 and 10 make the identical call, requesting AppRepository.
            companion.get(AppRepository::class, qualifier)
        }

        8 -> {
            val companion = androidx.work.impl.model.f.z(owner)
            val qualifier = qualifier
            companion.get(CoroutineScope::class, qualifier)
        }

        9 -> {
            val companion = androidx.work.impl.model.f.z(owner)
            val qualifier = qualifier
            companion.get(MainViewModel::class, qualifier)
        }

        10 -> {
            val companion = androidx.work.impl.model.f.z(owner)
            val qualifier = qualifier
            companion.get(AppRepository::class, qualifier)
        }

        11 -> {
            val companion = androidx.work.impl.model.f.z(owner)
            val qualifier = qualifier
            companion.get(BrowserExclusionList::class, qualifier)
        }

        12 -> {
            val companion = androidx.work.impl.model.f.z(owner)
            val qualifier = qualifier
            companion.get(BlockerStateHolder::class, qualifier)
        }

        13 -> {
            val companion = androidx.work.impl.model.f.z(owner)
            val qualifier = qualifier
            companion.get(BlockerStateController::class, qualifier)
        }

        14 -> {
            val companion = androidx.work.impl.model.f.z(owner)
            val qualifier = qualifier
            companion.get(FilterWordsRepository::class, qualifier)
        }

        else -> {
            // Any mode outside 0 to 14, negatives included, lands here and requests
            // SubscriptionInteractor, the same call as mode 5. An unexpected mode therefore yields
            // a SubscriptionInteractor rather than an error from this when.
            val companion = androidx.work.impl.model.f.z(owner)
            val qualifier = qualifier
            companion.get(SubscriptionInteractor::class, qualifier)
        }
    }

}
