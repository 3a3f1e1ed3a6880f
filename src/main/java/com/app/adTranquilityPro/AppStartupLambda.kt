/*
 * Configures Koin or handles a throwable, depending on caseIndex, from one function object. With
 * caseIndex 0 it takes a KoinApplication, binds the app as its Android context and registers the
 * feature modules. With any other index it takes a Throwable, records it through the app and logs
 * it with Timber. The caller fixes the role at construction. The value passed to invoke must match
 * that role, because each branch casts it without a check.
 */
package com.app.adTranquilityPro

import timber.log.Timber
import com.app.adTranquilityPro.analytics.di.AnalyticsKoinModule
import com.app.adTranquilityPro.analytics.di.AnalyticsScopeModule
import com.app.adTranquilityPro.app.di.AppCoreModule
import com.app.adTranquilityPro.app.di.AppDataModule
import com.app.adTranquilityPro.app.di.AppDatabaseModule
import com.app.adTranquilityPro.app.di.AppDomainModule
import com.app.adTranquilityPro.app.di.AppGatewayModule
import com.app.adTranquilityPro.app.di.AppRepositoryModule
import com.app.adTranquilityPro.app.di.AppUseCaseModule
import com.app.adTranquilityPro.auth.di.AuthModules
import com.app.adTranquilityPro.billing.di.BillingModules
import com.app.adTranquilityPro.notificationblocker.di.NotificationCoreModule
import com.app.adTranquilityPro.notificationblocker.di.NotificationDataModule
import com.app.adTranquilityPro.notificationblocker.di.NotificationServiceModule
import com.app.adTranquilityPro.notificationblocker.di.NotificationUiModule
import com.app.adTranquilityPro.onboarding.di.KoinModules
import com.app.adTranquilityPro.pushmessages.di.PushKoinModule
import com.app.adTranquilityPro.settingsmain.di.SettingsDomainKoinModule
import com.app.adTranquilityPro.settingsmain.di.SettingsKoinModule
import com.app.adTranquilityPro.subscriptions.di.CoreSubscriptionsModule
import com.app.adTranquilityPro.subscriptions.di.DomainSubscriptionsModule
import com.app.adTranquilityPro.vpn.di.VpnKoinModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

/**
 * caseIndex 0 selects Koin setup. Every other value, including negative ones, selects the
 * throwable branch.
 */
class AppStartupLambda(val app: AdTranquilityApp, val caseIndex: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            // Koin startup: context and module registration
            0 -> {
                // If a caller built with index 0 passes anything other than a KoinApplication,
                // null included, this cast throws ClassCastException.
                val koinApplication = value as KoinApplication
                // The app instance itself becomes the Android context that Koin supplies to
                // definitions asking for one.
                koinApplication.androidContext(app)
                // All 22 modules are registered in one call. A module not listed here is not
                // loaded by this call, so its definitions cannot be resolved through it.
                koinApplication.modules(
                    NotificationCoreModule.module,
                    AppCoreModule.module,
                    AppDatabaseModule.module,
                    AppDataModule.module,
                    AppRepositoryModule.module,
                    DomainSubscriptionsModule.module,
                    VpnKoinModules.vpnModule,
                    SettingsDomainKoinModule.module,
                    SettingsKoinModule.module,
                    NotificationUiModule.module,
                    NotificationServiceModule.module,
                    NotificationDataModule.module,
                    AppDomainModule.module,
                    AuthModules.module,
                    AnalyticsKoinModule.module,
                    AppUseCaseModule.module,
                    KoinModules.koinModule,
                    BillingModules.module,
                    CoreSubscriptionsModule.module,
                    PushKoinModule.module,
                    AnalyticsScopeModule.module,
                    AppGatewayModule.module
                )
            }

            // error handler: record and log the throwable
            else -> {
                // In this branch a non-Throwable or null argument fails the cast, so the caller
                // must pass the throwable being handled.
                val throwable = value as Throwable
                // The crash is recorded before it is logged. Timber.e with only the throwable logs
                // it at error level with no extra message.
                app.recordCrash(throwable)
                Timber.e(throwable)
            }
        }
    }
}
