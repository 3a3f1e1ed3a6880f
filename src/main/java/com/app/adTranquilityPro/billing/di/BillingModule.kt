/*
 * Declares the Koin bindings for billing. The API comes from the ApiServiceFactory registered
 * under the "ROOT_REMOTE_SOURCE_PROVIDER" qualifier. BillingManager and AppBillingClient are
 * singletons built from bindings declared elsewhere. BillingModule.module adds these declarations
 * to another module.
 */
package com.app.adTranquilityPro.billing.di

import com.app.adTranquilityPro.app.network.provider.ApiServiceFactory
import com.app.adTranquilityPro.billing.api.BillingApi
import com.app.adTranquilityPro.billing.domain.AppBillingClient
import com.app.adTranquilityPro.billing.domain.BillingManager
import com.app.adTranquilityPro.billing.repository.BillingRepository
import com.app.adTranquilityPro.billing.repository.PurchaseRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

val billingModule = module {
    single<BillingApi> {
        get<ApiServiceFactory>(named("ROOT_REMOTE_SOURCE_PROVIDER"))
            .create(BillingApi::class.java)
    }
    single {
        BillingManager(
            billingRepository = get(),
            appRepository = get(),
            context = androidContext(),
        )
    }
    single {
        // The arguments are positional: the first two are the Android context and the scope bound
        // as "IO_SCOPE", and the other five are resolved by type, so their order must match the
        // constructor.
        AppBillingClient(
            androidContext(),
            get(named("IO_SCOPE")),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    // A factory gives each request a new BillingRepository, while the singletons above keep the
    // one they got when they were created.
    factory<PurchaseRepository> { BillingRepository(get()) }
}

/**
 * The billing declarations as BillingModules applies them to its Koin module.
 */
class BillingModule private constructor() {
    /**
     * Calling BillingModule.module(someModule) adds billingModule to someModule's includes.
     */
    operator fun invoke(module: org.koin.core.module.Module) = module.includes(billingModule)

    companion object {
        @JvmField
        val module = BillingModule()
    }
}
