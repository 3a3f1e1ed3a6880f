/*
 * Drives the VPN repository directly, without any screen. Each test gets the repository and config
 * cache from Koin and signs the device in. It then checks connection states through the gateway's
 * status callback, the cache's 24-hour rule, the error stream, the traffic receiver and the limit
 * service. Connection results are polled with Screens.waitUntil because the engine reports
 * asynchronously. The closing sleep keeps the engine's delayed report inside each test's lifetime.
 */
package com.app.adTranquilityPro

import android.content.Intent
import android.os.Looper
import com.app.adTranquilityPro.app.db.AppDatabase
import com.app.adTranquilityPro.app.repository.AppRepository
import com.app.adTranquilityPro.auth.domain.AuthInteractor
import com.app.adTranquilityPro.vpn.db.ConfigCacheEntry
import com.app.adTranquilityPro.vpn.db.VpnConfigCache
import com.app.adTranquilityPro.vpn.domain.VpnRepository
import com.app.adTranquilityPro.vpn.domain.VpnSessionManager
import com.app.adTranquilityPro.vpn.domain.model.UnhandledVpnEvent
import com.app.adTranquilityPro.vpn.domain.model.VpnConfigInfo
import com.app.adTranquilityPro.vpn.gateway.VpnStatusCallback
import com.app.adTranquilityPro.vpn.receiver.VpnTrafficReceiver
import com.app.adTranquilityPro.vpn.service.ExceededConnectService
import de.blinkt.openvpn.core.ProfileManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** VPN ad blocking, connect/disconnect on the engine stand-in, the config cache, errors, traffic, the limit service. */
@RunWith(RobolectricTestRunner::class)
class VpnTest : ScreenTest() {
    /**
     * The Application under test, as Screens holds it; used to send broadcasts and read strings.
     */
    private val app get() = Screens.app
    private lateinit var repo: VpnRepository
    private lateinit var cache: VpnConfigCache

    @Before fun signInTheDevice() {
        // JUnit makes a new test instance for each test, so these are looked up again each time
        // from the Koin context then running.
        repo = GlobalContext.get().get()
        cache = GlobalContext.get().get()
        runBlocking { GlobalContext.get().get<AuthInteractor>().getUID() } // the device signs in, as at the splash
    }

    // The engine's connecting report runs on a 2 s timer: let it finish while this test's Koin and handler still stand
    // (this runs before the base's tear-down).
    @After fun letTheEngineReport() = Thread.sleep(2500)

    @Test
    fun connectFetchesConfigStartsTheProfileAndReachesConnectedThenDisconnects() {
        // The cast exposes the last engine status and the profile the gateway handed over; it
        // throws if the repository's gateway is another type.
        val gateway = repo.gateway as VpnStatusCallback
        repo.connect()
        // Polled rather than read at once, since the state arrives later through the status
        // callback; the failure message shows the last status seen.
        assertTrue("never CONNECTED: ${gateway.lastStatus}", Screens.waitUntil { gateway.lastStatus.state == "CONNECTED" })
        assertEquals("LEVEL_CONNECTED", gateway.lastStatus.level)
        // Connect fetched the server list and cached it; the first cached entry must be the server
        // the repository chose.
        val cached = cache.loadConfigs().map { it.configInfo.serverId }
        assertTrue(cached.containsAll(listOf("us-1", "de-1", "nl-1")))
        assertEquals(repo.serverId, cached[0])
        // The profile the gateway built is the one the OpenVPN ProfileManager records as last
        // connected.
        assertEquals(gateway.profile, ProfileManager.getLastConnectedVpn())
        // The connection state also reaches the app-wide repository: it is set on connect and
        // cleared on disconnect.
        val appState = GlobalContext.get().get<AppRepository>()
        assertTrue(appState.isVpnConnected)

        repo.disconnect()
        // NOPROCESS is the state after the engine stops; from then on the gateway holds no usable
        // status.
        assertTrue("still ${gateway.lastStatus}", Screens.waitUntil { gateway.lastStatus.state == "NOPROCESS" })
        assertTrue(!gateway.hasUsableStatus())
        assertTrue(!appState.isVpnConnected)
    }

    @Test
    fun cachedConfigsServeWithin24HoursAndAreFetchedAgainAfter() {
        // 3,600,000 ms, used to date cache entries relative to now.
        val hour = TimeUnit.HOURS.toMillis(1)
        val stale = VpnConfigInfo("client\nremote cached.vpn.example 1194\n", "XX", "cached-1")
        // An entry 23 hours old lies inside the 24-hour window, so ensureConnected takes cached-1
        // and the cache keeps just that entry, with nothing fetched.
        cache.saveConfigs(listOf(ConfigCacheEntry(System.currentTimeMillis() - 23 * hour, stale)))
        runBlocking { repo.ensureConnected(false) }
        assertEquals("cached-1", repo.serverId)
        assertEquals(listOf("cached-1"), cache.loadConfigs().map { it.configInfo.serverId })

        // At 25 hours the entry is past the window, so the configs are fetched again. us-1 comes
        // first, and every saved entry is replaced by one stamped less than an hour ago.
        cache.saveConfigs(listOf(ConfigCacheEntry(System.currentTimeMillis() - 25 * hour, stale)))
        runBlocking { repo.ensureConnected(false) }
        assertEquals("us-1", repo.serverId)
        assertTrue(cache.loadConfigs().all { it.configInfo.serverId != "cached-1" && System.currentTimeMillis() - it.timeStamp < hour })
    }

    @Test
    fun anUnknownServerIdReachesTheErrorStream() {
        var delivered = false
        // An unknown id never calls the callback; the failure goes to the state stream instead.
        runBlocking { repo.requestVpnConfigs("nowhere-9") { delivered = true } }
        assertTrue(!delivered)
        // The 2 s timeout makes blockingFirst throw, rather than block for ever, if no event
        // comes.
        val event = repo.observeState().timeout(2, TimeUnit.SECONDS).blockingFirst()
        assertTrue(event is UnhandledVpnEvent)
    }

    @Test
    fun trafficBroadcastUpdatesTheCountersAndAnEndedSessionIsStored() {
        val session = GlobalContext.get().get<VpnSessionManager>()
        // setPackage limits delivery to the app's own receivers; the extras carry bytes in, bytes
        // out and connected time.
        app.sendBroadcast(Intent(VpnTrafficReceiver.ACTION_BYTES_UPDATE).setPackage(app.packageName)
            .putExtra("in", 1200L).putExtra("out", 340L).putExtra("connected", 5000L))
        // Robolectric queues the broadcast on the main looper; idling it runs the receiver before
        // the counters are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1200L, 340L, 5000L), listOf(session.receivedTraffic, session.sentTraffic, session.connectionTime))

        // The second update carries save=false; its 1500/400 values are the ones expected to end
        // up as a vpn_stats row.
        app.sendBroadcast(Intent(VpnTrafficReceiver.ACTION_BYTES_UPDATE).setPackage(app.packageName)
            .putExtra("in", 1500L).putExtra("out", 400L).putExtra("connected", 6000L).putExtra("save", false))
        // Raw SQL on Room's open helper, so the check does not depend on a DAO.
        fun stored() = GlobalContext.get().get<AppDatabase>().openHelper.readableDatabase
            .query("SELECT 1 FROM vpn_stats WHERE inBytes = 1500 AND outBytes = 400").use { it.count > 0 }
        // Polled for up to 3 s, since the row is written after the broadcast returns.
        assertTrue(Screens.waitUntil(3_000) { onIo { stored() } })
    }

    @Test
    fun limitServicePostsItsNotification() {
        // Builds, creates and starts the service by hand, with flags 0 and start id 1.
        val service = Robolectric.buildService(ExceededConnectService::class.java).create().startCommand(0, 1).get()
        // This is non-null only if the service called startForeground.
        val notification = shadowOf(service).lastForegroundNotification!!
        // android.text is the key that Notification.EXTRA_TEXT names.
        assertEquals(app.getString(com.app.AdTranquilityPro.R.string.notification_vpn_exceeded),
            notification.extras.getCharSequence("android.text").toString())
        // isRunning is the service's own static flag, already set when onStartCommand has
        // returned.
        assertTrue(ExceededConnectService.isRunning)
    }
}
