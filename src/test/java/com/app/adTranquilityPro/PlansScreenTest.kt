package com.app.adTranquilityPro

import android.os.Looper
import android.view.View
import com.android.billingclient.api.BillingStandIn
import com.app.adTranquilityPro.SubscriptionFlowTest.Companion.purchase
import com.app.adTranquilityPro.SubscriptionFlowTest.Companion.waitFor
import com.app.adTranquilityPro.app.repository.AppRepository
import com.app.adTranquilityPro.auth.domain.AuthInteractor
import com.app.adTranquilityPro.billing.domain.AppBillingClient
import com.app.adTranquilityPro.onboarding.ui.instructions.InstructionActivity
import com.app.adTranquilityPro.settingsmain.db.SettingsPreferences
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor
import com.app.adTranquilityPro.subscriptions.ui.plans.PlansActivity
import com.app.adTranquilityPro.subscriptions.ui.view.PlanItemView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.DecimalFormat

/** The plans screen on the Play stand-in: the plans it shows and the outcome of buying one. */
@RunWith(RobolectricTestRunner::class)
class PlansScreenTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { TestBackend.server }
    }

    private val koin get() = GlobalContext.get()
    private val app get() = RuntimeEnvironment.getApplication()
    private val features get() = koin.get<SettingsPreferences>()

    @Before fun setUp() {
        app
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After fun tearDown() {
        BillingStandIn.clear()
        stopKoin()
    }

    /** A signed-in user opens the plans screen; gives its plan pages once they are shown. */
    private fun openPlans(email: String, authorized: Boolean = true): Pair<PlansActivity, List<PlanItemView>> {
        if (authorized) runBlocking { koin.get<AuthInteractor>().getUID() }
        koin.get<AppRepository>().setEmail(email)
        // The app ties the billing client to ProcessLifecycleOwner, which this build never starts (its
        // androidx.startup provider is not in the manifest): connect and resume it as the process would.
        koin.get<AppBillingClient>().apply { onCreate(); shadowOf(Looper.getMainLooper()).idle(); onResume() }
        val activity = Robolectric.buildActivity(PlansActivity::class.java).setup().get()
        val pager = activity.binding.pagerPlans
        assertTrue("plans shown", waitFor { pager.adapter != null && pager.childCount > 0 })
        return activity to (0 until pager.childCount).map { pager.getChildAt(it) as PlanItemView }
    }

    @Test
    fun theScreenShowsTheStoreProductsAsRegularPlans() {
        val (_, pages) = openPlans("viewer@example.com")
        val plan = pages.single().plInfo
        assertEquals("2024.pro", plan.details.productId)
        val phase = plan.details.subscriptionOfferDetails!!.single().pricingPhases.pricingPhaseList.single()
        assertEquals(phase.priceAmountMicros / 1_000_000.0, plan.totalPrice, 1e-9)
        assertEquals("${DecimalFormat("0.##").format(plan.totalPrice)} USD", pages.single().binding.priceTextView.text.toString())
    }

    @Test
    fun aBillingFlowThatTakesNoPaymentLeavesTheUserUnpaid() {
        val (activity, pages) = openPlans("window.shopper@example.com")
        pages.single().binding.choosePlanView.performClick()
        assertTrue(waitFor { activity.binding.loadingView.visibility == View.GONE })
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
        assertTrue("moved on", waitFor { activity.isFinishing })
        assertEquals(InstructionActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(koin.get<SubscriptionInteractor>().isActiveSubscription())
        assertTrue(features.isVpnEnabled && features.isPushBlockerEnabled)
    }

    @Test
    fun aPurchaseThatCouldNotBeSentForVerificationDoesNotLeadOn() {
        val email = "no.token@example.com"
        val (activity, pages) = openPlans(email, authorized = false)
        BillingStandIn.setPurchasesForTest(listOf(purchase("2024.pro", email)))
        pages.single().binding.choosePlanView.performClick()
        assertTrue(waitFor { activity.binding.loadingView.visibility == View.GONE })
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(activity.isFinishing)
        assertFalse(features.isVpnEnabled || features.isPushBlockerEnabled)
    }
}
