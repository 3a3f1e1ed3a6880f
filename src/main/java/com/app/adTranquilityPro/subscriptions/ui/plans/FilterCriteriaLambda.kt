/*
 * Serves the plans screen in two ways, chosen by mode: it either starts loading plans or reads
 * which plan filter the screen was opened with. The plan load subscribes to the tracker's plan
 * stream on an IO thread and delivers each result to a PlansUiConsumer on the main thread. The
 * subscription is disposed through the activity lifecycle.
 */
package com.app.adTranquilityPro.subscriptions.ui.plans

import android.os.Build
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionFilterType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.launch
import timber.log.Timber

class FilterCriteriaLambda(private val activity: PlansActivity, private val mode: Int) :
    () -> Any {
    // Mode 0 loads the plans, any other mode reads the filter criteria from the intent
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                activity.lifecycleScope.launch {
                    val binding = activity.binding
                    val viewModel = activity.viewModel
                    (viewModel.tracker.fetchPlans(activity.source.value) as Maybe<Any>)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity.lifecycle)))
                        .subscribe(PlansUiConsumer(binding, activity, 0)) { Timber.e(it) }
                    // Google plan sync runs only for users who have bought before, and it is
                    // launched in the view model's scope rather than the activity's.
                    if (viewModel.settings.hasEverBought()) {
                        viewModel.viewModelScope.launch {
                            viewModel.settings.syncGooglePlans()
                        }
                    }
                }
                // Mode 0 returns Unit at once, because the plans arrive later through the
                // consumer.
                Unit
            }

            else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                activity.intent.getSerializableExtra("KEY_FILTER_CRITERIA_EXTRA", SubscriptionFilterType::class.java)
                        as SubscriptionFilterType?
                    ?: SubscriptionFilterType.REGULAR
            else
                activity.intent.getSerializableExtra("KEY_FILTER_CRITERIA_EXTRA")
                        as? SubscriptionFilterType
                    ?: SubscriptionFilterType.REGULAR
        }
    }

}
