package com.app.adTranquilityPro

import android.os.Bundle
import android.os.Looper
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException

/** The repositories against the backend replacement, through the Retrofit/OkHttp stack the app builds in Koin. */
@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { TestBackend.server }
    }

    private val koin get() = GlobalContext.get()

    @Before fun setUp() {
        RuntimeEnvironment.getApplication()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After fun tearDown() = stopKoin()

    private fun authorize(): String = runBlocking { koin.get<AuthInteractor>().getUID() }

    @Test
    fun tokenIsIssuedStoredAndSentWithVpnCalls() {
        val deviceId = authorize()
        val prefs = koin.get<SubscriptionDb>().preferences
        val token = prefs.getString("key_token", "")
        assertEquals(TestBackend.server.tokenOf(deviceId, prefs.getString("pref_installation_id", "")), token)
        val configs = runBlocking { koin.get<VpnRepository>().fetchConfigs() }.getOrThrow()
        assertTrue(configs.size >= 4)
        val servers = runBlocking { koin.get<VpnRepository>().fetchServerList() }.getOrThrow()
        assertTrue(servers.any { it.serverId == "de-1" && it.countryCode == "DE" })
    }

    @Test
    fun withoutATokenTheBackendAnswers401AndTheRepositoryFails() {
        val error = runBlocking { koin.get<VpnRepository>().fetchConfigs() }.exceptionOrNull()
        assertEquals(401, (error as HttpException).code())
    }

    @Test
    fun accountDeletionIsRequestedAndAuthorizedWithTheMailedCode() {
        val email = "delete.me@example.com"
        koin.get<AppRepository>().setEmail(email)
        val repository = koin.get<AccountRepository>()
        assertTrue(runBlocking { repository.deleteAccount() }.isSuccess)
        val code = TestBackend.server.lastDeletionCode(email)
        assertNotNull(code)
        assertTrue(runBlocking { repository.authorizeDeletion(code.toInt()) }.isSuccess)
        assertEquals(null, TestBackend.server.lastDeletionCode(email))
    }

    @Test
    fun supportEmailReachesTheBackend() {
        val request = EmailSupportRequest("client-1", "guid-1", "1.7.4", "Pixel", "15", "help me", "android")
        assertTrue(runBlocking { koin.get<EmailRepository>().sendSupport(request) }.isSuccess)
        assertTrue(TestBackend.server.emails().any { it.kind() == "support" && it.body().get("message").asString == "help me" })
    }

    @Test
    fun trackedEventsAreUploadedToTheBackend() {
        val name = "test_event_" + System.nanoTime()
        koin.get<AnalyticsTracker>().track(DefaultAnalyticsEvent(name, System.currentTimeMillis(), "a@b.c", Bundle()))
        for (i in 0 until 50) {
            if (TestBackend.server.analyticsEvents().any { it.get("event")?.asString == name }) return
            Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle()
        }
        throw AssertionError("event $name never reached the backend")
    }
}
