/*
 * Shows the subscription plans screen as a swipeable pager and starts a purchase when a plan is
 * picked. When the screen is created, it picks the title from redirect and subscription state,
 * refreshes active purchases, and loads plans for the filter the intent names, if any, into a
 * PlansAdapter. A single Disposable holds the billing flow that is running, so picking another
 * plan cancels it, and the flow is also cancelled once the activity is finishing.
 */
package com.app.adTranquilityPro.subscriptions.ui.plans

import android.os.Bundle
import androidx.core.view.isVisible
import com.app.AdTranquilityPro.R
import com.app.adTranquilityPro.app.extensions.viewbinding.ActivityViewBindingProperty
import com.app.adTranquilityPro.app.ui.BaseActivity
import com.app.adTranquilityPro.databinding.ActivityPlansBinding
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionFilterType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel

class PlansActivity : BaseActivity() {
    val binding by ActivityViewBindingProperty(this, ActivityPlansBinding::class.java)

    val viewModel by viewModel<PlansViewModel>()

    /**
     * Null until loadPlans delivers its list, so onResume must check it first.
     */
    var pagerAdapter: PlansAdapter? = null

    /**
     * Starts already disposed, so disposing it before the first purchase does nothing.
     */
    var subscription: Disposable = Disposable.disposed()

    // Handler handed to the pager adapter when a plan is picked
    private val planClickHandler by lazy { ::onPlanSelected }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val hasSubscription = viewModel.settings.hasSubscription()
        val isRedirect = viewModel.billingClient.subscriptionDb.isRedirect()

        binding.titleTextView.apply {

            // Without a redirect, or with a redirect but no subscription, the title is always
            // plans_title.
            if (isRedirect) {
                val planGroupRedirect = viewModel.settings.store.preferences.getInt("plan_group_redirect", 0)
                val planGroup = viewModel.settings.store.preferences.getInt("plan_group", 0)
                if (!hasSubscription) {
                    text = getText(R.string.plans_title)
                    return@apply
                }
                // A redirect group of 1 or 2 picks a fixed title. Any other value falls through to
                // the plan_group checks, and a plan_group of 0 keeps the layout's own title.
                when (planGroupRedirect) {
                    1 -> text = getText(R.string.plans_title_subscribed_spam)
                    2 -> text = getText(R.string.plans_title_subscribed)
                    else -> {
                        if (planGroup == 0) {
                            return@apply
                        }

                        // True when exactly one of the two subscriptions is active. For example,
                        // first active and second inactive gives subscribed_both. When both or
                        // neither are active, the title depends on plan_group in subscriptionDb's
                        // preferences.
                        if (viewModel.billingClient.subscriptionDb.firstSubscription().isActive && !viewModel.billingClient.subscriptionDb.secondSubscription().isActive ||
                            !viewModel.billingClient.subscriptionDb.firstSubscription().isActive && viewModel.billingClient.subscriptionDb.secondSubscription().isActive
                        ) {
                            text = getText(R.string.plans_title_subscribed_both)
                            return@apply
                        }

                        if (viewModel.billingClient.subscriptionDb.preferences.getInt(
                                "plan_group",
                                0
                            ) == 2
                        ) {
                            text = getText(R.string.plans_title_subscribed)
                            return@apply
                        }

                        if (viewModel.billingClient.subscriptionDb.preferences.getInt(
                                "plan_group",
                                0
                            ) == 3
                        ) {
                            text = getText(R.string.plans_title_subscribed_spam)
                            return@apply
                        }

                        // Any plan_group other than 2 or 3 ends here.
                        text = getText(R.string.plans_title_subscribed_both)
                    }
                }
            } else {
                text = getText(R.string.plans_title)
            }
        }

        binding.backButton.setOnClickListener { finish() }
        // Runs here and again on every pause.
        viewModel.billingClient.queryActivePurchases()
        val context = binding.root.context
        val pageTransformer = PlanPageTransformer()
        // 180dp converted to pixels
        pageTransformer.offset = (180f * context.resources.displayMetrics.density + 0.5f).toInt()
        binding.viewPager.setPageTransformer(false, pageTransformer)
        binding.viewPager.addOnPageChangeListener(PlanPageChangeListener(binding))
        // The callback sizes the dot indicator to the plan count before it attaches the adapter.
        viewModel.loadPlans(source.value) { plans ->
            binding.indicatorView.setDotsCount(plans.size)
            val adapter = PlansAdapter(plans, planClickHandler)
            pagerAdapter = adapter
            binding.viewPager.adapter = adapter
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancels a pending billing flow only when the screen is closing, so a flow that leaves
        // the screen briefly keeps running.
        if (isFinishing) {
            this.subscription.dispose()
        }
        viewModel.billingClient.queryActivePurchases()
    }

    override fun onResume() {
        super.onResume()
        val adapter = this.pagerAdapter;
        if (null != adapter){
            // Asks the pager to rebind its pages with the adapter's current data.
            adapter.notifyDataSetChanged()
        }
    }

    private fun onPlanSelected(plan: PlanInfo) {
        binding.loadingView.isVisible = true
        // Cancels any earlier flow so that only one purchase subscription is live.
        subscription.dispose()
        subscription = viewModel.launchBillingFlow(plan)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                PlansUiConsumer(binding, this, 1),
                { binding.loadingView.isVisible = false },
            )
    }

    /** The plan filter the screen was opened with (REGULAR when the intent names none). */
    val source = lazy { FilterCriteriaLambda(this, 1).invoke() as SubscriptionFilterType }

    /** Buys the plan picked on a page. */
    fun onBuyClicked(plan: PlanInfo) = onPlanSelected(plan)

    /** The back button: leaves the plans screen. */
    fun backMenuClicked() = finish()
}
