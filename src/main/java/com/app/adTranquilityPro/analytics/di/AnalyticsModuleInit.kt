/*
 * Declares two Koin modules that wire the analytics and email layers: qualified gateway
 * singletons, a tracker that fans events out to a list of sinks, a Room DAO and API interfaces
 * built by the root ApiServiceFactory. Koin creates each single once, on first resolution, and
 * builds each factory anew per request. Types such as AppDatabase, VpnSessionManager, IO_SCOPE and
 * IO_DISPATCHER are resolved from the other modules loaded alongside these.
 */
package com.app.adTranquilityPro.analytics.di

import com.app.adTranquilityPro.analytics.api.AnalyticsApi
import com.app.adTranquilityPro.analytics.api.EmailDataApi
import com.app.adTranquilityPro.analytics.api.WorldTimeApi
import com.app.adTranquilityPro.analytics.domain.AnalyticsDefaults
import com.app.adTranquilityPro.analytics.domain.AnalyticsStub
import com.app.adTranquilityPro.analytics.domain.AnalyticsTracker
import com.app.adTranquilityPro.analytics.domain.EmailReportService
import com.app.adTranquilityPro.analytics.gateway.AnalyticsSink
import com.app.adTranquilityPro.analytics.gateway.FirebaseAnalyticsGateway
import com.app.adTranquilityPro.analytics.gateway.RxAnalyticsGateway
import com.app.adTranquilityPro.analytics.gateway.GaldeliaAnalyticsGateway
import com.app.adTranquilityPro.analytics.repository.EmailRepository
import com.app.adTranquilityPro.analytics.repository.WorldTimeRepository
import com.app.adTranquilityPro.analytics.usecase.AppUsageTimeUseCase
import com.app.adTranquilityPro.app.db.AppDatabase
import com.app.adTranquilityPro.app.network.provider.ApiServiceFactory
import com.app.adTranquilityPro.vpn.domain.VpnSessionManager
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

val analyticsModule = module {
    single<FirebaseAnalytics> { FirebaseAnalytics.getInstance(androidContext()) }
    // Both gateways below are bound as AnalyticsSink under different qualifiers, so an unqualified
    // get<AnalyticsSink>() cannot pick either one; callers must name a qualifier.
    single<AnalyticsSink>(qualifier = named("backend_tracker")) {
        // Koin fills the four constructor arguments by their declared parameter types.
        RxAnalyticsGateway(
            get(),
            get(),
            get(),
            get(),
        )
    }
    single<AnalyticsSink>(qualifier = named("firebase_tracker")) {
        FirebaseAnalyticsGateway(get())
    }
    // Registered under its concrete type rather than AnalyticsSink, so only lookups of
    // GaldeliaAnalyticsGateway with this qualifier find it.
    single(qualifier = named("galdelia_tracker")) {
        GaldeliaAnalyticsGateway(
            get(),
        )
    }
    single { AnalyticsStub() }
    single { get<AppDatabase>().analyticsEventDao() }
    single {
        // The cast throws ClassCastException on first resolution if create returns something that
        // is not an AnalyticsApi.
        get<ApiServiceFactory>(qualifier = named("ROOT_REMOTE_SOURCE_PROVIDER")).create(AnalyticsApi::class.java) as AnalyticsApi
    }
    single {
        get<ApiServiceFactory>(qualifier = named("ROOT_REMOTE_SOURCE_PROVIDER")).create(
            WorldTimeApi::class.java,
        ) as WorldTimeApi
    }
    single { AppEventsLogger.newLogger(androidContext()) }
    single {
        // Sinks are called in list order: Firebase first, then the backend gateway. Galdelia is not
        // part of this list.
        AnalyticsTracker(
            get(named("IO_SCOPE")),
            listOf(
                get<AnalyticsSink>(qualifier = named("firebase_tracker")),
                get<AnalyticsSink>(qualifier = named("backend_tracker")),
            ),
            get<VpnSessionManager>(),
            get<com.app.adTranquilityPro.analytics.usecase.AppUsageTimeUseCase>(),
        )
    }
    single {
        // The Galdelia tracker is resolved here so it gets created together with the defaults.
        get<GaldeliaAnalyticsGateway>(named("galdelia_tracker"))
        AnalyticsDefaults()
    }
    // Declared as a factory, so each injection gets a fresh use case built with the IO dispatcher.
    factory {
        AppUsageTimeUseCase(
            get(qualifier = named("IO_DISPATCHER")),
            get(),
        )
    }
    factory { WorldTimeRepository(api = get()) }
}

val emailModule = module {
    single<EmailRepository> { EmailRepository(get()) }
    single<EmailReportService> { EmailReportService(get()) }
    // Unlike the analytics APIs above, EmailDataApi is a factory, so create runs again on every
    // lookup.
    factory {
        val remoteSourceProvider = get<ApiServiceFactory>(
            qualifier = named("ROOT_REMOTE_SOURCE_PROVIDER"),
        )
        remoteSourceProvider.create(EmailDataApi::class.java) as EmailDataApi
    }
}
