/*
 * Robolectric tests of the app's repositories against the test backend, using the Retrofit and
 * OkHttp objects Koin builds. A test that calls authorize gets a device id and a token, which
 * later VPN calls send. A test that skips it shows the 401 failure coming back as a failed Result.
 * Other tests cover the two-step account deletion with a code the backend records, the support
 * e-mail, and the analytics upload.
 */
package com.app.adTranquilityPro

import android.os.Bundle
import com.app.adTranquilityPro.analytics.api.request.EmailSupportRequest
import com.app.adTranquilityPro.analytics.domain.AnalyticsTracker
import com.app.adTranquilityPro.analytics.domain.DefaultAnalyticsEvent
import com.app.adTranquilityPro.analytics.repository.EmailRepository
import com.app.adTranquilityPro.app.repository.AppRepository
import com.app.adTranquilityPro.auth.domain.AuthInteractor
import com.app.adTranquilityPro.settingsmain.repository.AccountRepository
import com.app.adTranquilityPro.subscriptions.db.SubscriptionDb
import com.app.adTranquilityPro.vpn.repository.VpnRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** The repositories against the backend replacement, through the Retrofit/OkHttp stack the app builds in Koin. */
@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest : ScreenTest() {
    private val koin get() = GlobalContext.get()

    /**
     * getUID signs the device in, stores the token, and returns the device id the backend issued
     * the token for.
     */
    private fun authorize(): String = runBlocking { koin.get<AuthInteractor>().getUID() }

    @Test
    fun tokenIsIssuedStoredAndSentWithVpnCalls() {
        val deviceId = authorize()
        val prefs = koin.get<SubscriptionDb>().preferences
        val token = prefs.getString("key_token", "")
        // The stored token must be the one the backend issued for this device id and installation
        // id.
        assertEquals(TestBackend.server.tokenOf(deviceId, prefs.getString("pref_installation_id", "")), token)
        val configs = runBlocking { koin.get<VpnRepository>().fetchConfigs() }.getOrThrow()
        // Config requests pass only when the stored token is sent; the backend serves at least
        // four configs.
        assertTrue(configs.size >= 4)
        val servers = runBlocking { koin.get<VpnRepository>().fetchServerList() }.getOrThrow()
        assertTrue(servers.any { it.serverId == "de-1" && it.countryCode == "DE" })
    }

    @Test
    fun withoutATokenTheBackendAnswers401AndTheRepositoryFails() {
        // No authorize call comes first, so no token is sent. The repository returns a failed
        // Result, and the cast throws if the failure is not an HttpException.
        val error = runBlocking { koin.get<VpnRepository>().fetchConfigs() }.exceptionOrNull()
        assertEquals(401, (error as HttpException).code())
    }

    @Test
    fun accountDeletionIsRequestedAndAuthorizedWithTheMailedCode() {
        val email = "delete.me@example.com"
        koin.get<AppRepository>().setEmail(email)
        val repository = koin.get<AccountRepository>()
        assertTrue(runBlocking { repository.deleteAccount() }.isSuccess)
        // The code the backend would have mailed is read straight from the server; it must exist
        // for the second step.
        val code = TestBackend.server.lastDeletionCode(email)
        assertNotNull(code)
        assertTrue(runBlocking { repository.authorizeDeletion(code.toInt()) }.isSuccess)
        // After authorization the backend no longer holds a code for this address.
        assertEquals(null, TestBackend.server.lastDeletionCode(email))
    }

    @Test
    fun supportEmailReachesTheBackend() {
        val request = EmailSupportRequest("client-1", "guid-1", "1.7.4", "Pixel", "15", "help me", "android")
        assertTrue(runBlocking { koin.get<EmailRepository>().sendSupport(request) }.isSuccess)
        // Only a support-type e-mail with this exact message text counts as arrived.
        assertTrue(TestBackend.server.emails().any { it.kind() == "support" && it.body().get("message").asString == "help me" })
    }

    @Test
    fun trackedEventsAreUploadedToTheBackend() {
        // A name unique to this run, so events uploaded by earlier tests cannot satisfy the wait.
        val name = "test_event_" + System.nanoTime()
        koin.get<AnalyticsTracker>().track(DefaultAnalyticsEvent(name, System.currentTimeMillis(), "a@b.c", Bundle()))
        assertTrue("event $name never reached the backend", Screens.waitUntil(5_000) { TestBackend.server.analyticsEvents().any { it.get("event")?.asString == name } })
    }
}
