package com.app.adTranquilityPro

import android.app.AlarmManager
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.android.billingclient.api.BillingStandIn
import com.android.billingclient.api.Purchase
import com.app.adTranquilityPro.app.repository.AppRepository
import com.app.adTranquilityPro.settingsmain.db.SettingsPreferences
import com.app.adTranquilityPro.app.network.provider.ApiServiceFactory
import com.app.adTranquilityPro.settingsmain.domain.SettingsStore
import com.app.adTranquilityPro.subscriptions.api.SubscriptionApi
import com.app.adTranquilityPro.subscriptions.db.SubscriptionDb
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionStatus
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor
import com.app.adTranquilityPro.subscriptions.receiver.CheckSubscriptionPeriodicReceiver
import com.app.adTranquilityPro.subscriptions.repository.SubscriptionRepository
import com.app.adTranquilityPro.subscriptions.service.CheckSubscriptionsService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import java.util.Base64

/** Billing on the Play stand-in, verification at the backend replacement, and the periodic subscription check. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionFlowTest : ScreenTest() {
    /**
     * purchase is shared with PlansScreenTest, which imports it. The e-mail travels Base64-encoded
     * as the account id, and nanoTime keeps each purchase token distinct.
     */
    companion object {
        /** A Play purchase as the store hands it over, carrying the user's e-mail as its account id. */
        fun purchase(product: String, email: String, state: Int = 1) = Purchase(
            """{"productId":"$product","purchaseToken":"tok-${System.nanoTime()}","purchaseState":$state,""" +
                """"obfuscatedAccountId":"${Base64.getEncoder().encodeToString(email.toByteArray())}"}""", "sig")
    }

    private val koin get() = GlobalContext.get()
    private val app get() = Screens.app
    private val interactor get() = koin.get<SubscriptionInteractor>()
    private val features get() = koin.get<SettingsPreferences>()

    @After fun clearTheStore() = BillingStandIn.clear()

    /** A signed-in user (token and e-mail stored) whose billing client has connected to the store. */
    private fun signIn(email: String) = Screens.storeUser(email, resume = false)

    /**
     * Runs once the backend holds the outcome, so the stored plans and feature flags follow what
     * the backend reports.
     */
    private fun check() = runBlocking { interactor.runSafely {} }

    @Test
    fun withoutAPurchaseTheUserStaysUnpaidAndTheFeaturesOff() {
        // The client was not resumed, so products are queried directly, and idling delivers the
        // result on the main looper.
        signIn("nobody@example.com").queryProductDetails()
        shadowOf(Looper.getMainLooper()).idle()
        check()
        assertFalse(interactor.isActiveSubscription())
        assertFalse(features.isVpnEnabled || features.isPushBlockerEnabled)
    }

    @Test
    fun aStorePurchaseIsVerifiedAtTheBackendAndTurnsTheSubscriptionOn() {
        val email = "buyer@example.com"
        BillingStandIn.setPurchasesForTest(listOf(purchase("2024.pro", email)))
        signIn(email)
        assertTrue("purchase verified", Screens.waitUntil { hasActiveAtBackend(email) })
        check()
        assertTrue(interactor.isActiveSubscription())
        assertTrue(features.isVpnEnabled && features.isPushBlockerEnabled)
    }

    @Test
    fun aPendingPurchaseIsNotSentForVerificationAndGrantsNothing() {
        val email = "pending@example.com"
        val billing = signIn(email)
        BillingStandIn.setPurchasesForTest(listOf(purchase("2024.pro", email, state = 4)))
        billing.onResume()
        // This wait is expected to run out: six seconds without an active plan at the backend.
        assertFalse(Screens.waitUntil(6_000) { hasActiveAtBackend(email) })
        check()
        assertFalse(interactor.isActiveSubscription())
    }

    @Test
    fun theAlarmRunsTheCheckWhichTurnsAnExpiredSubscriptionOff() {
        val email = "expiring@example.com"
        val billing = signIn(email)
        // bought while the app was away: found by the active-purchases query on resume
        BillingStandIn.setPurchasesForTest(listOf(purchase("2024.pro", email)))
        billing.onResume()
        assertTrue(Screens.waitUntil { hasActiveAtBackend(email) })
        check()
        assertTrue(features.isVpnEnabled)

        // Ends every subscription at the backend, so the next check sees the plan inactive.
        TestBackend.server.expireAll()
        // The registration time is set 13 hours back before the check is scheduled.
        koin.get<AppRepository>().setRegisteredTime(System.currentTimeMillis() - 13 * 3_600_000L)
        interactor.scheduleSubscriptionCheck()
        // Picks the alarm whose PendingIntent targets the periodic receiver. single() fails if
        // there is none or more than one.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .single { shadowOf(it.operation).savedIntent.component?.className == CheckSubscriptionPeriodicReceiver::class.java.name }
        // Firing the PendingIntent sends the broadcast. Idling runs the receiver, after which
        // exactly one pending job is expected.
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        val job = app.getSystemService(JobScheduler::class.java)!!.allPendingJobs.single()
        assertEquals(CheckSubscriptionsService::class.java.name, job.service.className)
        // The scheduler does not run the job here. A service is built and onHandleWork is called
        // with an empty intent, as the scheduler would hand over the work.
        Robolectric.buildService(CheckSubscriptionsService::class.java).create().get().onHandleWork(Intent())
        assertTrue("features off", Screens.waitUntil { !features.isVpnEnabled && !features.isPushBlockerEnabled })
        assertFalse(interactor.isActiveSubscription())
    }

    /** The app's subscription check with its backend unreachable: the base-URL setting on a closed port. */
    private fun offlineInteractor(): SubscriptionInteractor {
        val url = System.getProperty("api.base.url")
        // ServerSocket(0) takes a free port and use closes it at once, so connections to it are
        // refused. The API is created while the property points there, and finally puts the old
        // value back for later lookups.
        System.setProperty("api.base.url", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
        try {
            val api = koin.get<ApiServiceFactory>(named("ROOT_REMOTE_SOURCE_PROVIDER")).create(SubscriptionApi::class.java)
            // Built by hand with the offline API and everything else from Koin, so only the
            // repository's network path differs from the app's.
            return SubscriptionInteractor(SubscriptionRepository(api, koin.get()), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get())
        } finally {
            System.setProperty("api.base.url", url)
        }
    }

    @Test
    fun anOfflineCheckKeepsTheStoredPlansAndTurnsTheFeaturesOffOnlyWhenBothAreInactive() {
        val plans = koin.get<SubscriptionDb>()
        val settings = koin.get<SettingsStore>()
        val offline = offlineInteractor()
        // a VPN plan over its daily limit, its VPN switched on
        plans.saveSpamSubscription(SubscriptionStatus.Inactive(false, null))
        plans.savePrivacySubscription(SubscriptionStatus.Exceeded(false, null))
        settings.setVpnEnabled(true)
        // The failed network call still gives a successful result. The stored exceeded VPN plan,
        // the switched-on VPN and the e-mail are all kept.
        assertTrue(runBlocking { offline.checkSubscriptions("limit@example.com") {} }.isSuccess)
        assertTrue(plans.storedPrivacySubscription().isExceeded)
        assertTrue(features.isVpnEnabled)
        assertEquals("limit@example.com", koin.get<AppRepository>().appPreferences.userEmail)

        // both plans stored inactive: the features go off
        plans.savePrivacySubscription(SubscriptionStatus.Inactive(false, null))
        runBlocking { offline.checkSubscriptions("limit@example.com") {} }
        assertFalse(features.isVpnEnabled || features.isPushBlockerEnabled)
    }

    /**
     * True only when the backend reports the privacy plan active. A failed call counts as false.
     */
    private fun hasActiveAtBackend(email: String): Boolean =
        runBlocking { koin.get<SubscriptionRepository>().verifyEmailSubscription(email) }.getOrNull()?.privacySubscription?.isActive == true
}
