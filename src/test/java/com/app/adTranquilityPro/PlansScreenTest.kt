package com.app.adTranquilityPro

import android.view.View
import com.android.billingclient.api.BillingStandIn
import com.app.adTranquilityPro.SubscriptionFlowTest.Companion.purchase
import com.app.adTranquilityPro.onboarding.ui.instructions.InstructionActivity
import com.app.adTranquilityPro.settingsmain.db.SettingsPreferences
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor
import com.app.adTranquilityPro.subscriptions.ui.plans.PlansActivity
import com.app.adTranquilityPro.subscriptions.ui.view.PlanItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.DecimalFormat

/** The plans screen on the Play stand-in: the plans it shows and the outcome of buying one. */
@RunWith(RobolectricTestRunner::class)
class PlansScreenTest : ScreenTest() {
    private val koin get() = GlobalContext.get()
    private val app get() = Screens.app
    private val features get() = koin.get<SettingsPreferences>()

    @After fun clearTheStore() = BillingStandIn.clear()

    /** A signed-in user opens the plans screen; gives its plan pages once they are shown. */
    private fun openPlans(email: String, authorized: Boolean = true): Pair<PlansActivity, List<PlanItemView>> {
        Screens.storeUser(email, authorized)
        val activity = launch(PlansActivity::class.java).get()
        val pager = activity.binding.pagerPlans
        // The adapter is set only once the products have loaded, and pages exist only after it has
        // created them, so both conditions are needed.
        assertTrue("plans shown", Screens.waitUntil { pager.adapter != null && pager.childCount > 0 })
        // Only the pages the pager has created as children are returned, which is every plan when
        // there is just one.
        return activity to (0 until pager.childCount).map { pager.getChildAt(it) as PlanItemView }
    }

    @Test
    fun theScreenShowsTheStoreProductsAsRegularPlans() {
        val (_, pages) = openPlans("viewer@example.com")
        // single() also checks that the store offers exactly one product.
        val plan = pages.single().plInfo
        assertEquals("2024.pro", plan.details.productId)
        val phase = plan.details.subscriptionOfferDetails!!.single().pricingPhases.pricingPhaseList.single()
        // The total is the pricing phase's micros divided by a million, so 4_990_000 micros gives
        // 4.99.
        assertEquals(phase.priceAmountMicros / 1_000_000.0, plan.totalPrice, 1e-9)
        // The 0.## pattern drops trailing zeros, so 5.0 shows as "5 USD" and 4.99 as "4.99 USD".
        assertEquals("${DecimalFormat("0.##").format(plan.totalPrice)} USD", pages.single().binding.priceTextView.text.toString())
    }

    @Test
    fun aBillingFlowThatTakesNoPaymentLeavesTheUserUnpaid() {
        val (activity, pages) = openPlans("window.shopper@example.com")
        pages.single().binding.choosePlanView.performClick()
        // The loading view going away marks the end of the flow. Only after that does a missing
        // started screen mean anything.
        assertTrue(Screens.waitUntil { activity.binding.loadingView.visibility == View.GONE })
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(koin.get<SubscriptionInteractor>().isActiveSubscription())
        assertFalse(features.isVpnEnabled || features.isPushBlockerEnabled)
    }

    @Test
    fun aPurchaseIsVerifiedAtTheBackendAndLeadsOnToTheInstructions() {
        val email = "screen.buyer@example.com"
        val (activity, pages) = openPlans(email)
        BillingStandIn.setPurchasesForTest(listOf(purchase("2024.pro", email)))
        pages.single().binding.choosePlanView.performClick()
        assertTrue("moved on", Screens.waitUntil { activity.isFinishing })
        assertEquals(InstructionActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(koin.get<SubscriptionInteractor>().isActiveSubscription())
        assertTrue(features.isVpnEnabled && features.isPushBlockerEnabled)
    }

    @Test
    fun aPurchaseThatCouldNotBeSentForVerificationDoesNotLeadOn() {
        val email = "no.token@example.com"
        // With authorized false, storeUser skips the backend sign-in, so the purchase cannot be
        // sent to the backend.
        val (activity, pages) = openPlans(email, authorized = false)
        BillingStandIn.setPurchasesForTest(listOf(purchase("2024.pro", email)))
        pages.single().binding.choosePlanView.performClick()
        assertTrue(Screens.waitUntil { activity.binding.loadingView.visibility == View.GONE })
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(activity.isFinishing)
        assertFalse(features.isVpnEnabled || features.isPushBlockerEnabled)
    }
}
