/*
 * Supplies Koin definition factories as enum constants: each constant is a Function2 that receives
 * the resolving Scope and ParametersHolder, pulls its dependencies through scope.get() and returns
 * one object. Network setup chains a Gson with a SubscriptionStatus adapter into a
 * GsonConverterFactory, and an AuthTokenInterceptor into an OkHttpClient that a Retrofit builder
 * uses. Coroutine setup is layered: the scope constants look up a CoroutineContext by qualifier,
 * the context constants look up a CoroutineDispatcher by qualifier, and the dispatcher constants
 * pick one of the standard dispatchers. The remaining constants build the Room database, the data
 * holders, the repository, the gateway and the view models.
 */
package com.app.adTranquilityPro.app.di

import android.content.Context
import android.content.pm.ApplicationInfo

import com.app.adTranquilityPro.app.db.AppDao
import com.app.adTranquilityPro.app.db.AppDataHolder
import com.app.adTranquilityPro.app.db.AppDatabase
import com.app.adTranquilityPro.app.db.AuthTokenStore
import com.app.adTranquilityPro.app.domain.AppUpdateUseCase
import com.app.adTranquilityPro.app.domain.InstallationHelper
import com.app.adTranquilityPro.app.gateway.AppGateway
import com.app.adTranquilityPro.app.network.interceptor.AuthTokenInterceptor
import com.app.adTranquilityPro.app.network.provider.ApiServiceFactory
import com.app.adTranquilityPro.app.repository.AppRepository
import com.app.adTranquilityPro.app.ui.ActivityTracker
import com.app.adTranquilityPro.app.ui.SettingsViewModel
import com.app.adTranquilityPro.app.ui.debug.DebugMenuViewModel
import com.app.adTranquilityPro.app.ui.main.MainViewModel
import com.app.adTranquilityPro.app.ui.splash.SplashViewModel
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionStatus

import androidx.room.Room
import com.google.firebase.crashlytics.internal.model.m0
import com.google.gson.GsonBuilder

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Every constant shares the same invoke signature, so any constant can be passed wherever Koin
 * expects a definition lambda. The three helpers at the end branch on the constant they are called
 * through.
 */
enum class ModuleScopes : Function2<Scope, ParametersHolder, Any> {
    gsonDefinition {
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
            val gsonBuilder = GsonBuilder()
            // Once registered, this adapter handles every SubscriptionStatus that this Gson
            // serializes or parses, in place of reflection.
            val adapter: Any = SubscriptionStatusAdapter()

            gsonBuilder.registerTypeAdapter(SubscriptionStatus::class.java, adapter)

            return gsonBuilder.create()
        }
    },
    repositoryDefinition {
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
            // Each scope.get() infers the type it requests from the matching constructor
            // parameter, so adding or changing a constructor parameter needs a matching change
            // here. Asking for a type with no definition makes Koin throw when this runs.
            return AppRepository(
                scope.get(),
                scope.get()
            )
        }
    },
    domainDefinition {
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
            return InstallationHelper(scope.get(), m0.e(scope))
        }
    },
    uiDefinition {
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
            return SettingsViewModel(m0.e(scope), scope.get(), scope.get())
        }
    },
    uiHelperDefinition {
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
            return ActivityTracker(m0.e(scope))
        }
    },
    useCaseDefinition {
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
            return AppUpdateUseCase(m0.e(scope), scope.get())
        }
    },
    mainDispatcherDefinition {
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
            // The three dispatcher constants all delegate to provideDispatcher, which decides by
            // which constant is calling. The context and scope constants below follow the same
            // pattern.
            return provideDispatcher(scope, parametersHolder)
        }
    },
    ioDispatcherDefinition {
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
            return provideDispatcher(scope, parametersHolder)
        }
    },
    defaultDispatcherDefinition {
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
            return provideDispatcher(scope, parametersHolder)
        }
    },
    mainDispatcherContextDefinition {
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
            return provideContext(scope, parametersHolder)
        }
    },
    ioDispatcherContextDefinition {
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
            return provideContext(scope, parametersHolder)
        }
    },
    defaultDispatcherContextDefinition {
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
            return provideContext(scope, parametersHolder)
        }
    },
    mainScopeDefinition {
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
            return provideScope(scope, parametersHolder)
        }
    },
    ioScopeDefinition {
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
            return provideScope(scope, parametersHolder)
        }
    },
    defaultScopeDefinition {
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
            return provideScope(scope, parametersHolder)
        }
    },
    databaseDefinition {
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
            // The file name picks the on-device database, so renaming it makes Room open a
            // separate, empty database instead of the existing one.
            val builder = Room.databaseBuilder(
                scope.get<Context>(),
                AppDatabase::class.java, "AdTranquilityProDatabase"
            )
            return builder.build()
        }
    },
    databaseRepositoryDefinition {
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
            return AppDao(m0.e(scope), scope.get())
        }
    },
    databaseDaoDefinition {
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
            return AuthTokenStore(m0.e(scope))
        }
    },
    databaseServiceDefinition {
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
            return AppDataHolder(scope.get(), scope.get())
        }
    },
    debugViewModelDefinition {
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
            return DebugMenuViewModel(scope.get())
        }
    },
    mainViewModelDefinition {
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
            // There are nine constructor arguments: one from m0.e(scope) and eight resolved by
            // type. Their order must follow MainViewModel's constructor.
            return MainViewModel(
                scope.get(),
                m0.e(scope),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
            )
        }
    },
    gatewayDefinition {
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any =
            AppGateway(scope.get())
    },
    authInterceptorDefinition {
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
            return AuthTokenInterceptor(scope.get())
        }
    },
    gsonConverterDefinition {
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
            // The Gson is resolved from the scope by type, so Retrofit bodies use the
            // SubscriptionStatus adapter only when the registered Gson is the one gsonDefinition
            // builds.
            return GsonConverterFactory.create(
                scope.get()
            )
        }
    },
    okHttpClientDefinition {
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
            val loggingInterceptor = HttpLoggingInterceptor()
            // Only a debuggable build logs request and response bodies and headers (BODY level)
            // for every call made through this client; a release build logs none.
            val debuggable = (scope.get<Context>().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            loggingInterceptor.level = if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

            val authInterceptor: AuthTokenInterceptor = scope.get()

            // Application interceptors run in the order they are added. The auth interceptor
            // therefore handles each request first, and the logging interceptor sees whatever the
            // auth interceptor changed.
            return OkHttpClient.Builder().apply {
                addInterceptor(authInterceptor)
                addInterceptor(loggingInterceptor)
            }.build()
        }
    },
    retrofitDefinition {
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
            val gsonConverter: GsonConverterFactory = scope.get()

            // apply returns its receiver, so this constant yields the Retrofit.Builder itself with
            // the client, RxJava3 call adapter and Gson converter set. It does not yield a built
            // Retrofit, and no base URL is set here.
            return Retrofit.Builder().apply {
                client(scope.get<OkHttpClient>())
                addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                addConverterFactory(gsonConverter)
            }
        }
    },
    networkProviderDefinition {
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
            return ApiServiceFactory(scope.get())
        }
    },
    splashViewModelDefinition {
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
            return SplashViewModel(
                scope.get(),
                scope.get(),
                m0.e(scope),
                scope.get()
            )
        }
    }
    ;

    /**
     * The result depends on the constant this is called on. mainDispatcherDefinition gives
     * Dispatchers.Main and ioDispatcherDefinition gives Dispatchers.IO. Every other constant,
     * defaultDispatcherDefinition included, falls through to Dispatchers.Default. Neither argument
     * is read.
     */
    fun provideDispatcher(scope: Scope, @Suppress("UNUSED_PARAMETER") parameters: ParametersHolder): CoroutineDispatcher {
        return when (this) {
            // Main dispatcher
            mainDispatcherDefinition -> Dispatchers.Main
            ioDispatcherDefinition -> Dispatchers.IO
            else -> Dispatchers.Default
        }
    }

    /**
     * Looks up the dispatcher under the qualifier that matches the calling constant and joins it
     * with the element from m0.a() using CoroutineContext's plus. For example,
     * ioDispatcherContextDefinition needs a CoroutineDispatcher registered as IO_DISPATCHER. Any
     * constant other than the three context ones falls back to DEFAULT_DISPATCHER.
     */
    fun provideContext(scope: Scope, @Suppress("UNUSED_PARAMETER") parameters: ParametersHolder): CoroutineContext {
        return when (this) {
            mainDispatcherContextDefinition -> scope.get<CoroutineDispatcher>(StringQualifier("MAIN_DISPATCHER")) + m0.a()
            ioDispatcherContextDefinition -> scope.get<CoroutineDispatcher>(StringQualifier("IO_DISPATCHER")) + m0.a()
            defaultDispatcherContextDefinition -> scope.get<CoroutineDispatcher>(StringQualifier("DEFAULT_DISPATCHER")) + m0.a()
            else -> scope.get<CoroutineDispatcher>(StringQualifier("DEFAULT_DISPATCHER")) + m0.a()
        }
    }

    /**
     * Each call wraps the qualified context in a new CoroutineScope, and CoroutineScope() adds a
     * Job only if that context lacks one. A missing MAIN_CONTEXT, IO_CONTEXT or DEFAULT_CONTEXT
     * definition makes Koin throw.
     */
    fun provideScope(scope: Scope, @Suppress("UNUSED_PARAMETER") parameters: ParametersHolder): CoroutineScope {
        return when (this) {
            mainScopeDefinition -> CoroutineScope(scope.get<CoroutineContext>(StringQualifier("MAIN_CONTEXT")))
            ioScopeDefinition -> CoroutineScope(scope.get<CoroutineContext>(StringQualifier("IO_CONTEXT")))
            defaultScopeDefinition -> CoroutineScope(scope.get<CoroutineContext>(StringQualifier("DEFAULT_CONTEXT")))
            else -> CoroutineScope(scope.get<CoroutineContext>(StringQualifier("DEFAULT_CONTEXT")))
        }
    }
}
