/*
 * Sets up the application process: it installs RxJava and VPN library hooks, then, in the process
 * whose pid and name match this package, starts Koin and copies stored values from AppDataStore
 * into AppRepository on first run. If an upgrade is detected, it wipes app data and ends the
 * process; otherwise it starts the notification blocker and VPN as settings allow, registers
 * receivers, schedules the wakeup service and binds the VPN API service. The class is its own
 * ServiceConnection: onServiceConnected hands the binder to the VPN gateway, and
 * onServiceDisconnected unregisters it and calls bindVpnService again. A process lifecycle
 * observer registers receivers on start, unregisters them on stop, and rebinds.
 */
package com.app.adTranquilityPro

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import com.app.adTranquilityPro.analytics.domain.AnalyticsTracker as AnalyticsManager
import com.app.adTranquilityPro.app.db.AppDataHolder as AppDataStore
import com.app.adTranquilityPro.app.domain.InstallationHelper
import com.app.adTranquilityPro.app.receivers.AppWakeupReceiver
import com.app.adTranquilityPro.app.repository.AppRepository
import com.app.adTranquilityPro.app.service.AppWakeupService
import com.app.adTranquilityPro.app.ui.main.MainActivity
import com.app.adTranquilityPro.billing.domain.AppBillingClient
import com.app.adTranquilityPro.notificationblocker.domain.BlockerStateController as NotificationBlocker
import com.app.adTranquilityPro.notificationblocker.receiver.ServiceRestartReceiver as NotificationRestartReceiver
import com.app.adTranquilityPro.notificationblocker.receiver.BlockerStateReceiver as NotificationStateReceiver
import com.app.adTranquilityPro.settingsmain.domain.SettingsStore as SettingsInteractor
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor as SubscriptionsInteractor
import com.app.adTranquilityPro.vpn.domain.VpnRepository as VpnInteractor
import com.app.adTranquilityPro.vpn.domain.VpnStatusManager as VpnStatusSource
import com.app.adTranquilityPro.vpn.gateway.VpnStatusCallback as OpenVpnGateway
import com.app.adTranquilityPro.vpn.receiver.VpnTrafficReceiver as BytesUpdateReceiver
import com.app.adTranquilityPro.vpn.receiver.VpnLogReceiver
import com.app.notificationblocker.services.Notifications
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.facebook.FacebookSdk
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tordaza.TordaZa
import de.blinkt.openvpn.api.IOpenVPNAPIService
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.PRNGFixes
import de.blinkt.openvpn.core.ProfileManager
import de.blinkt.openvpn.core.VpnStatus
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.inject
import timber.log.Timber
import kotlin.system.exitProcess

open class AdTranquilityApp : MultiDexApplication(), ServiceConnection {

    /**
     * Passed to AppsFlyerLib.init in onCreate.
     */
    private val appsFlyerDevKey = "YOUR_APPSFLYER_DEV_KEY"

    /**
     * Injected lazily by Koin, so it is resolved on first access rather than when the application
     * object is built; getRepository returns this instance.
     */
    private val repositoryLazy: AppRepository by inject()

    private val vpnInteractor: VpnInteractor by inject()
    private val settingsInteractor: SettingsInteractor by inject()

    private val notificationStateReceiver: NotificationStateReceiver by inject()
    private val notificationBlocker: NotificationBlocker by inject()
    private val notificationRestartReceiver: NotificationRestartReceiver by inject()

    private val vpnStatusSource: VpnStatusSource by inject()
    /**
     * Built directly rather than injected, and registered in onCreate for the
     * com.app.adTranquilityPro.start action.
     */
    private val wakeupReceiver = AppWakeupReceiver()

    private val subscriptionsInteractor: SubscriptionsInteractor by inject()

    private val installationHelper: InstallationHelper by inject()

    private val appDataStore: AppDataStore by inject()

    private val vpnLogReceiver: VpnLogReceiver by inject()

    private val billingClient: AppBillingClient by inject()

    private val bytesUpdateReceiver: BytesUpdateReceiver by inject()

    private val analyticsManager: AnalyticsManager by inject()

    /**
     * Holds the result of the last bindService call made by bindVpnService.
     */
    private var vpnServiceBound = false

    fun bindVpnService() {
        // If this app already holds a binding, the method returns without binding. This keeps
        // repeated calls from onStart and onServiceDisconnected from stacking bindings.
        if (vpnServiceBound)
            return

        // The action is the AIDL interface name, and setPackage limits the match to a service
        // inside this app.
        val intent = Intent(IOpenVPNAPIService::class.java.name)
        intent.setPackage(packageName)
        Log.d("MIINE", "bind service")
        // BIND_AUTO_CREATE creates the service if it is not running; this object receives the
        // connect and disconnect callbacks.
        val result = bindService(intent, this, Context.BIND_AUTO_CREATE)
        // The result is stored even when false, so a later call tries to bind again.
        vpnServiceBound = result

        if (!result)
            Toast.makeText(this, "VPN Service Not bound, please restart", Toast.LENGTH_SHORT).show()
    }


    fun getRepository(): AppRepository {
        return repositoryLazy
    }

    /**
     * Reports a throwable to Crashlytics, tagged with the repository token as the user id when a
     * token exists.
     */
    fun recordCrash(e: Throwable?) {
        // RxJava 2 and RxJava 3 undeliverable errors are dropped and not reported.
        if (e is io.reactivex.exceptions.UndeliverableException || e is io.reactivex.rxjava3.exceptions.UndeliverableException) {
            return
        }

        val token = getRepository().getToken()
        if (token.isNotEmpty()) {
            FirebaseCrashlytics.getInstance().setUserId(token)
        }

        // A null throwable returns here after the user id may already be set, so nothing is
        // recorded.
        FirebaseCrashlytics.getInstance().recordException(e ?: return)
    }

    override fun onCreate() {
        super.onCreate()

        // Sends RxJava errors that have no other handler to recordCrash; it is set before the rest
        // of onCreate so errors raised later in setup reach it.
        RxJavaPlugins.setErrorHandler { recordCrash(it) }

        // Asks for the security provider to be updated in the background; both callbacks are
        // empty, so success and failure are ignored.
        ProviderInstaller.installIfNeededAsync(this, object : ProviderInstaller.ProviderInstallListener { override fun onProviderInstalled() {}; override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {} })

        OpenVPNService.setNotificationActivityClass(MainActivity::class.java)
        PRNGFixes.apply()

        // The VPN log cache lives in cacheDir, which the upgrade path below deletes.
        VpnStatus.initLogCache(cacheDir)
        VpnStatus.addLogListener(VpnLogListener(this))

        // Toggle the Notifications component off and on when its service is not running.
        run {
            val componentName = ComponentName(
                this,
                Notifications::class.java
            )

            // Int.MAX_VALUE asks for every running service the system will report.
            val runningServices =
                (getSystemService(ACTIVITY_SERVICE) as ActivityManager).getRunningServices(Int.MAX_VALUE)

            val isRunning = runningServices.any { it.service == componentName }

            // The toggle runs only when the Notifications service is absent from that list and f.E
            // returns true for this context.
            if (!isRunning && androidx.work.impl.model.f.E(this)) {
                // Disable the component, then enable it again
                val pm = packageManager
                // DONT_KILL_APP keeps this process alive across both state changes.
                pm.setComponentEnabledSetting(
                    ComponentName(
                        this,
                        Notifications::class.java
                    ),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP
                )

                // Re-enable the component
                pm.setComponentEnabledSetting(
                    ComponentName(
                        this,
                        Notifications::class.java
                    ),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
            }
        }

        // runningAppProcesses can be null, hence the orEmpty in the loop.
        val procInfos =
            (getSystemService(ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
        for (processInfo: ActivityManager.RunningAppProcessInfo in procInfos.orEmpty()) {
            // The setup below runs only in the process whose pid is ours and whose name equals the
            // package name; other processes of the app skip all of it.
            if (processInfo.pid == android.os.Process.myPid() && packageName == processInfo.processName) {
                TordaZa.startRecording(this, "YOUR_TORDAZA_KEY")
                FirebaseApp.initializeApp(this)
                FirebaseCrashlytics.getInstance()
                    .setCrashlyticsCollectionEnabled(true)
                // Koin must be running before any injected field below is read.
                KoinStart.startOnce(this)

                // An empty user id is taken to mean the repository has not been filled yet, so
                // stored values are copied in with defaults for missing ones.
                if (getRepository().getUserId().isEmpty()) {
                    val interval =
                        appDataStore.getSubscriptionIntervalMin() ?: 720L

                    getRepository().setSubscriptionInterval(interval)

                    getRepository().setVpnEnabled(appDataStore.getVpnEnabled() ?: false)
                    getRepository().setBlockButtonEnabled(appDataStore.getBlockButtonEnabled() ?: false)
                    getRepository().setRegisteredTime(appDataStore.getRegisteredTimeMillis() ?: 0L)
                    getRepository().setUserEmail(appDataStore.getUserEmail().orEmpty())
                    getRepository().setForegroundServiceWorks(appDataStore.getForegroundServiceWorks() ?: false)
                    // The stored value is compared as a version code: stored 41 with installed 42
                    // sets the upgraded flag, stored 42 with installed 42 does not.
                    val sharedPrefsWasUpgraded = appDataStore.wasUpgraded()
                    var appWasUpgraded = false

                    val pInfo = try {
                        packageManager.getPackageInfo(packageName, 0)
                    } catch (e: PackageManager.NameNotFoundException) {
                        Timber.e(e)
                        null
                    }

                    // A missing package info counts as version 0. When nothing has been stored
                    // yet, the upgraded flag is not set.
                    if (sharedPrefsWasUpgraded != null && sharedPrefsWasUpgraded != (pInfo?.versionCode ?: 0)) {
                        // this version number is different from the one in prefs, set the flag upgraded
                        appWasUpgraded = true
                    }
                    getRepository().setUpgraded(appWasUpgraded)
                    getRepository().setInstallationId(appDataStore.getInstallationUid().orEmpty())
                    // -1 marks that no crash time was stored.
                    getRepository().setLastCrashTime(appDataStore.getLastCrashTimeMillis() ?: -1L)
                }

                // Installed after the repository is filled, so the handler can read those values.
                Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this))

                Log.d("MIINE", "sharedPreferencesManager.wasUpgraded " + getRepository().wasUpgraded())

                // On upgrade this branch clears VPN profiles, deletes the cache, obb, files and
                // code cache directories, disconnects the VPN and ends the process.
                if (getRepository().wasUpgraded()) {
                    Log.d("MIINE", "wasUpgraded, clear profile")
                    val pm = ProfileManager.getInstance(this)
                    pm.clearAllProfiles(this)
                    // The block button state is saved before the wipe and written back just before
                    // exit.
                    val wasActive = getRepository().isBlockButtonEnabled()

                    cacheDir.deleteRecursively()
                    obbDir.deleteRecursively()
                    filesDir.deleteRecursively()
                    codeCacheDir.deleteRecursively()

                    // Disconnect or unbind may throw, for example when the service is not bound;
                    // any exception is ignored so the path still reaches exit.
                    try {
                        vpnInteractor.disconnect()
                        unbindService(this)
                    } catch (ignore: Exception) {
                        //ignore
                    }

                    // The flag is cleared before exit so the next launch does not wipe again.
                    getRepository().setUpgraded(false)
                    getRepository().setBlockButtonEnabled(wasActive)
                    // The process ends with status 2, so none of the setup below runs in this
                    // launch.
                    exitProcess(2)

                } else {
                    getRepository().setUpgraded(false)
                }

                // Whether the blocker service starts depends on an active subscription.
                notificationBlocker.startServiceIfEnabled(subscriptionsInteractor.isActiveSubscription())
                Timber.w("startBlockerStateService")

                // The VPN connects only when the blocker is enabled in settings and the VPN is
                // enabled in the repository.
                if (settingsInteractor.isBlockerEnabled()) {
                    Log.d("MIINE", "startBlockerStateService")
                    if (getRepository().isVpnEnabled()) {
                        vpnInteractor.connect()
                    }
                }

                val wakeupServiceFilter = IntentFilter("com.app.adTranquilityPro.start")
                // RECEIVER_NOT_EXPORTED exists from API 33, so on those releases only broadcasts
                // from this app reach the receiver; older releases use the two-argument overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    registerReceiver(wakeupReceiver, wakeupServiceFilter, Context.RECEIVER_NOT_EXPORTED)
                } else {
                    registerReceiver(wakeupReceiver, wakeupServiceFilter)
                }

                AppWakeupService.scheduleWakeupService(this)

                // First bind attempt; the ON_START observer repeats it each time the app comes to
                // the foreground.
                bindVpnService()

                //load the installation ID
                installationHelper.loadInstallationId()

                // The conversion listener's callbacks are all empty, so attribution results are
                // not used.
                AppsFlyerLib.getInstance().init(appsFlyerDevKey, object : AppsFlyerConversionListener { override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {}; override fun onConversionDataFail(error: String?) {}; override fun onAppOpenAttribution(data: MutableMap<String, String>?) {}; override fun onAttributionFailure(error: String?) {} }, this)
                AppsFlyerLib.getInstance().startTracking(this)

                // The billing client and the anonymous observer both follow the whole process
                // lifecycle, not a single activity.
                ProcessLifecycleOwner
                    .get()
                    .apply { lifecycle.addObserver(billingClient) }
                    .lifecycle
                    .addObserver(object : LifecycleObserver {
                        // ProcessLifecycleOwner sends ON_START when the app enters the foreground
                        // and ON_STOP some time after its last activity stops.
                        @OnLifecycleEvent(Lifecycle.Event.ON_START)
                        fun onStart() {
                            notificationStateReceiver.register()

                            vpnLogReceiver.register()

                            bindVpnService()
                        }

                        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                        fun onStop() {
                            vpnLogReceiver.unregister()
                            notificationStateReceiver.unregister()
                        }
                    })

                // Each status change is written to the VPN status log. Errors are only logged, and
                // the subscription is never disposed.
                vpnStatusSource
                    .observeStatus()
                    .subscribeOn(Schedulers.io())
                    .subscribeBy(onError = Timber.Forest::e)

                // TordaZa is identified by the token when one exists, and by the user id
                // otherwise.
                TordaZa.setUserIdentifier(if (getRepository().getToken().isNotEmpty()) getRepository().getToken() else getRepository().getUserId())
                // Registered once for the life of the process, not tied to foreground state.
                bytesUpdateReceiver.register()

                FacebookSdk.setAutoLogAppEventsEnabled(true)

                notificationRestartReceiver.register()

                // Timber.uproot throws when the tree is not planted; removing it first keeps the
                // tree from being planted twice.
                try {
                    Timber.uproot(analyticsManager.crashTree)
                } catch (e: Exception) {
                    // ignore
                }
                Timber.plant(analyticsManager.crashTree)
                // Stops the loop once the matching process has been set up.
                break
            }
        }
    }

    /**
     * The binder is wrapped as IOpenVPNAPIService and given to the gateway, which is cast to
     * OpenVpnGateway and fails with ClassCastException if it is another type.
     */
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        Log.d("MIINE", "onServiceConnected")
        (vpnInteractor.gateway as OpenVpnGateway).register(IOpenVPNAPIService.Stub.asInterface(service))
    }

    /**
     * The gateway drops the old interface before a rebind is attempted.
     */
    override fun onServiceDisconnected(name: ComponentName) {
        Log.d("MIINE", "onServiceDisconnected")
        (vpnInteractor.gateway as OpenVpnGateway).unregister()
        bindVpnService()
    }
}
