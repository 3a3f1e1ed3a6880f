/*
 * Turns Rx results for the plans screen into UI changes, choosing the path by mode. Mode 0
 * receives the plan list and builds the pager. It sorts the plans by total price and opens on the
 * popular plan. It also sets the subtitle from the subscription status and the source filter.
 * Other modes receive a purchase verification result. That path hides the loading view and either
 * reports an error or moves to the next screen, finishing the task's activities.
 */
package com.app.adTranquilityPro.subscriptions.ui.plans

import android.content.Intent
import android.content.res.Resources
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.app.AdTranquilityPro.R
import com.app.adTranquilityPro.billing.domain.ErrorResult
import com.app.adTranquilityPro.databinding.ActivityPlansBinding
import com.app.adTranquilityPro.notificationblocker.receiver.NotificationBlockerIntents
import com.app.adTranquilityPro.onboarding.ui.instructions.InstructionActivity
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionFilterType
import io.reactivex.rxjava3.functions.Consumer

class PlansUiConsumer(
    private val binding: ActivityPlansBinding,
    private val activity: PlansActivity,
    private val mode: Int
) : Consumer<Any> {
    // Mode 0 shows the loaded plans, any other mode handles the purchase verification result
    override fun accept(value: Any) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                showPlans(value as List<PlanInfo>)
            }

            else -> handleVerifyResult(value as VerifyPurchaseResult)
        }
    }

    /**
     * Reads settings and the view model through the activity, so the activity must already have
     * these initialised when plans arrive.
     */
    private fun showPlans(value: List<PlanInfo>) {
        // Shows one indicator dot per plan, so the dot count matches the pager page count.
        binding.indicatorView.apply {
            visibility = View.VISIBLE
            setSelectedColor(R.color.apple)
            setDotsCount(value.size)
        }

        activity.run {
            // Plans are sorted by ascending totalPrice; prices 9.99, 4.99 and 19.99 become the
            // pages 4.99, 9.99, 19.99.
            val sortedPlans =
                value.sortedWith(compareBy { it.totalPrice })
            // Stored on the activity, and a tap on a plan's buy action forwards that plan to
            // onBuyClicked. Free users get skipPricing true.
            pagerAdapter = PlansAdapter(
                plans = sortedPlans,
                skipPricing = viewModel.settings.subscriptionPreferences.getIsFreeUser(),
                isActiveSubscription = viewModel.settings.run {
                    subscriptionPreferences.getVpnSubscriptionData().isActive
                            || subscriptionPreferences.getAnlzrSubscriptionData().isActive
                },
                isUpgradeOrDowngradeAllowed = viewModel.settings.hasEverBought(),
                isTrailEligible = viewModel.hasEverBought(),
                currentSelectedPlanPosition =
                if (!viewModel.settings.subscriptionPreferences.getIsFreeUser()) {
                    // The selected plan position is taken from value[0], the first plan in the
                    // incoming order, not the sorted order.
                    viewModel.run {
                        val plan = value[0]
                        notifier.getPlanStatus(plan)
                    }
                } else null,
            ) { plan ->
                onBuyClicked(
                    plan
                )
            }

            // The qualifier picks the binding passed to this consumer. Without it, the run
            // receiver would resolve binding to the activity's own field.
            this@PlansUiConsumer.binding.pagerPlans.apply {
                adapter = pagerAdapter
            }


            // Searches the same price order as the pager, so the index matches a page. If no plan
            // is popular, it is -1.
            val mostPopularPlanIndex = value
                .sortedWith(compareBy { it.totalPrice })
                .indexOfFirst { it.isPopular }

            if (!viewModel.settings.subscriptionPreferences.getIsFreeUser()) {
                // A missing popular plan (-1) is clamped to index 0, so the status comes from the
                // cheapest plan.
                val position = viewModel.run {
                    val plan =
                        value.sortedWith(
                            compareBy { it.totalPrice }
                        )[mostPopularPlanIndex.let {
                            if (it >= 0) it else 0
                        }]
                    notifier.getPlanStatus(plan)
                }
                activity.binding.apply {
                    val hasEverBought = viewModel.settings.hasEverBought()
                    // The RETAIN source hides the title. It then re-anchors the subtitle below the
                    // back button and the pager below the subtitle.
                    titleTextView.isVisible =
                        source.value != SubscriptionFilterType.RETAIN
                    if (source.value == SubscriptionFilterType.RETAIN) {
                        val backButtonId = backButton.id
                        subtitleTextView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            topToBottom = backButtonId
                            // Converts dp to pixels with the system density. For example, 24 dp at
                            // density 2.75 gives 66 px, and 40 dp gives 110 px.
                            topMargin = (24 * Resources.getSystem().displayMetrics.density).toInt()
                        }
                        pagerPlans.apply {
                            updateLayoutParams<ConstraintLayout.LayoutParams> {
                                topToBottom = subtitleTextView.id
                                topMargin = (40 * Resources.getSystem().displayMetrics.density).toInt()
                            }
                        }
                    }

                    // Without a subscription, the generic subtitle is used. With one but no past
                    // purchase, the active text is used. Only buyers reach the status switch.
                    if (viewModel.settings.hasSubscription()) {
                        if (hasEverBought) {
                            // Status 3 selects the upgrade text, 4 the downgrade text and 5 the
                            // immediate text. Each has a trial variant when the view model reports
                            // a past purchase. Any other status shows the active text.
                            when (position) {
                                3 -> {
                                    if (viewModel.hasEverBought()) {
                                        subtitleTextView.text = getText(R.string.plans_sub_title_upgrade_trial)
                                    } else {
                                        subtitleTextView.text = getText(R.string.plans_sub_title_upgrade)
                                    }
                                }

                                4 -> {
                                    if (viewModel.hasEverBought()) {
                                        subtitleTextView.text = getText(R.string.plans_sub_title_downgrade_trial)
                                    } else {
                                        subtitleTextView.text = getText(R.string.plans_sub_title_downgrade)
                                    }
                                }

                                5 -> {
                                    if (viewModel.hasEverBought()) {
                                        subtitleTextView.text = getText(R.string.plans_sub_title_immediate_trial)
                                    } else {
                                        subtitleTextView.text =
                                            if (source.value == SubscriptionFilterType.RETAIN) {
                                                getText(R.string.plans_sub_title_retain)
                                            } else {
                                                getText(R.string.plans_sub_title_immediate)
                                            }
                                    }
                                }

                                else -> {
                                    subtitleTextView.text =
                                        getText(R.string.plans_sub_title_active)
                                }
                            }
                        } else {
                            subtitleTextView.text = getText(R.string.plans_sub_title_active)
                        }
                    } else {
                        subtitleTextView.text = getText(R.string.plans_sub_title)
                    }

                    backButton.setOnClickListener {
                        backMenuClicked()
                    }
                }
            }
            // Jumps without animation to the popular page, or to page 0 when none is popular. For
            // example, if 19.99 is popular in the pages above, the pager opens on page 2.
            this@PlansUiConsumer.binding.pagerPlans.apply {
                setCurrentItem(
                    if (mostPopularPlanIndex < 0) 0
                    else mostPopularPlanIndex,
                    false
                )
            }
        }
    }

    private fun handleVerifyResult(result: VerifyPurchaseResult) {
        // The loading view is hidden for every result type, including ignored ones.
        binding.loadingView.visibility = View.GONE
        when (result) {
            is `VerifyPurchaseData$Other` -> {
                // Only an ErrorResult status shows the payment error message; other statuses
                // change nothing else.
                if (result.status is ErrorResult) {
                    androidx.work.impl.model.f.h0(activity, R.string.plans_payment_error)
                }
            }

            is `VerifyPurchaseData$Success` -> {
                val info = result.info
                // Here && binds tighter than ||. The outer branch is taken when the VPN is neither
                // active nor paused, or the analyzer is active, or the extra check returns true.
                if (!info.vpnSubscription.isActive && !info.vpnSubscription.isPaused ||
                    info.anlzrSubscription.isActive ||
                    androidx.media3.extractor.mp4.l.c()
                ) {
                    // This repeats the first two outer conditions. If the outer branch was entered
                    // only through the extra check, the instruction screen opens with
                    // arg_has_only_vpn_plan set.
                    if (!info.vpnSubscription.isActive && !info.vpnSubscription.isPaused ||
                        info.anlzrSubscription.isActive
                    ) {
                        activity.startActivity(NotificationBlockerIntents.createIntent(activity))
                    } else {
                        val intent = Intent(activity, InstructionActivity::class.java)
                        intent.putExtra("arg_has_only_vpn_plan", true)
                        activity.startActivity(intent)
                    }
                } else {
                    // This is reached when the VPN is active or paused, the analyzer is inactive
                    // and the extra check is false.
                    activity.startActivity(Intent(activity, InstructionActivity::class.java))
                }
                // Finishes this activity and those below it in the task, so back navigation cannot
                // return to the plans screen.
                activity.finishAffinity()
            }

            else -> Unit
        }
    }
}
