/*
 * Robolectric tests of what the Application does at start and at boot. They check that Koin's
 * AppRepository is the same object the app exposes, that the wakeup receiver is registered, and
 * that the app binds itself as a service connection. They also check that settings from an earlier
 * store are copied when onCreate runs again with no installation id, and that a boot broadcast
 * starts the wakeup service.
 */
package com.app.adTranquilityPro

import android.content.Intent
import com.app.adTranquilityPro.app.db.AppDao
import com.app.adTranquilityPro.app.receivers.AppWakeupReceiver
import com.app.adTranquilityPro.app.repository.AppRepository
import com.app.adTranquilityPro.app.service.AppWakeupService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest : ScreenTest() {
    @Test
    fun applicationStartsKoinRegistersTheWakeupReceiverAndBindsTheVpnEngine() {
        val app = Screens.app as AdTranquilityApp
        val koin = GlobalContext.get()
        // The identity check, not equals, proves Koin and the Application share one repository
        // instance.
        assertTrue(koin.get<AppRepository>() === app.getRepository())
        assertTrue(shadowOf(app).registeredReceivers.any { it.broadcastReceiver is AppWakeupReceiver })
        // The Application itself is the ServiceConnection it binds with.
        assertTrue(shadowOf(app).boundServiceConnections.contains(app))
        assertFalse(app.getRepository().wasUpgraded())
        assertTrue(app.getRepository().installationId.isNotEmpty())
    }

    @Test
    fun settingsOfTheEarlierVersionAreCopiedWhileThereIsNoUserId() {
        val app = Screens.app as AdTranquilityApp
        val repository = app.getRepository()
        // Removing the installation id makes the next onCreate treat the install as having no id
        // yet, which is the case where the legacy values are copied.
        repository.preferencesHolder.preferences.edit().remove("pref_installation_id").commit()
        val legacy = GlobalContext.get().get<AppDao>().store
        legacy.putValue(true, "key_block_button_enabled")
        legacy.putValue("user@mail.example", "user_email")
        legacy.putValue(90, "PREF_DEBUG_SUBSCRIPTION_INTERVAL_MINUTES")
        // the same version as now: an older one would take the upgrade branch, which ends the process
        legacy.putValue(app.packageManager.getPackageInfo(app.packageName, 0).versionCode, "pref_version_code")
        // onCreate runs a second time on the same Application to repeat the start-up path with the
        // prepared data.
        app.onCreate()
        assertTrue(repository.isBlockButtonEnabled())
        assertEquals("user@mail.example", repository.preferencesHolder.userEmail)
        // The interval was stored as an Int but is read back as a Long, so the copy must convert
        // the type; 90 stored gives 90L read.
        assertEquals(90L, repository.preferencesHolder.preferences.getLong("PREF_DEBUG_SUBSCRIPTION_INTERVAL_MINUTES", 0))
        assertFalse(repository.wasUpgraded())
    }

    @Test
    fun bootBroadcastStartsTheWakeupService() {
        val app = Screens.app
        // Services started at app start are cleared, so the next started service can only come
        // from this broadcast.
        shadowOf(app).clearStartedServices()
        AppWakeupReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertEquals(AppWakeupService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }
}
