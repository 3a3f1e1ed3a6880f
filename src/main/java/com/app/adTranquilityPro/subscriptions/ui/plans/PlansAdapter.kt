/*
 * instantiateItem builds a fresh PlanItemView for each page, fills its texts from the plan and the
 * adapter's flags and adds it to the container; destroyItem removes it again. The page view is
 * itself the key object, which isViewFromObject compares by identity.
 */
package com.app.adTranquilityPro.subscriptions.ui.plans

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewpager.widget.PagerAdapter
import com.app.AdTranquilityPro.R
import com.app.adTranquilityPro.subscriptions.ui.view.PlanItemView

/**
 * The plans pager: one PlanItemView page per plan, showing its period, price per period, the
 * undiscounted total and the "popular"/trial marks. Choosing a page's plan calls [onClick].
 */
class PlansAdapter(
    private val plans: List<PlanInfo>,
    private val skipPricing: Boolean,
    private val isActiveSubscription: Boolean,
    private val isUpgradeOrDowngradeAllowed: Boolean,
    private val isTrailEligible: Boolean,
    private val currentSelectedPlanPosition: Int?,
    private val onClick: (PlanInfo) -> Unit,
) : PagerAdapter() {

    /**
     * The short form for a plain list: no pricing skip, no active plan, no plan change, no trial
     * and no preselected position.
     */
    constructor(plans: List<PlanInfo>, onClick: (PlanInfo) -> Unit) :
            this(plans, false, false, false, false, null, onClick)

    /** Hands the chosen plan to the screen. */
    fun onPlanSelected(plan: PlanInfo) = onClick(plan)

    override fun getCount(): Int = plans.size

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    // Every page is rebuilt on notifyDataSetChanged, so a return to the screen shows fresh state.
    override fun getItemPosition(item: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val plan = plans[position]
        val page = PlanItemView(container.context)
        page.plInfo = plan
        // Always false here, since a page is built only for an index of a non-empty list.
        page.plansAreEmpty = plans.isEmpty()
        page.everBought = isUpgradeOrDowngradeAllowed
        page.setTrialing(isTrailEligible)
        page.curProration = currentSelectedPlanPosition
        page.setOneActive(isActiveSubscription)
        page.onPlanClicked = { onPlanSelected(plan) }
        val context = container.context
        with(page.binding) {
            val period = when (plan.type) {
                is PerWeek -> R.string.chatbot_billing_weekly to R.string.chatbot_billing_per_week
                is PerMonth -> R.string.chatbot_billing_monthly to R.string.chatbot_billing_per_month
                is PerYear -> R.string.chatbot_billing_yearly to R.string.chatbot_billing_per_year
                else -> null
            }
            // A plan type other than weekly, monthly or yearly shows its toString as the title and
            // an empty subtitle.
            titleTextView.text = period?.let { context.getString(it.first) } ?: plan.type.toString()
            subTitleTextView.text = period?.let { context.getString(it.second) } ?: ""
            // The price text is joined as value then currency code, with no locale formatting.
            priceTextView.text = "${plan.periodPrice} ${plan.currencyCode}"
            oldPriceTextView.text = "${plan.totalPriceWithoutDiscount} ${plan.currencyCode}"
            // Example: a plan with period price 49.99 and undiscounted total 99.99 shows the old
            // price; when the two are equal, or skipPricing is set, it is hidden.
            oldPriceTextView.isVisible = !skipPricing && plan.totalPriceWithoutDiscount != plan.periodPrice
            popularView.isVisible = plan.isPopular
            offerTextView.isVisible = plan.hasTrial
        }
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
