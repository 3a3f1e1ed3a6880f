package com.app.adTranquilityPro.app.di

import com.app.adTranquilityPro.analytics.di.AnalyticsDiUtils
import com.app.adTranquilityPro.app.db.AppDao
import com.app.adTranquilityPro.app.db.AppDatabase
import com.app.adTranquilityPro.app.db.DatabaseHelper
import com.app.adTranquilityPro.app.db.TokenStore
import com.app.adTranquilityPro.app.domain.AppUpdateHelper
import com.app.adTranquilityPro.app.domain.InstallationHelper
import com.app.adTranquilityPro.app.gateway.AdNetworkGateway
import com.app.adTranquilityPro.app.network.interceptor.RevocationInterceptor
import com.app.adTranquilityPro.app.network.provider.RemoteSourceProvider
import com.app.adTranquilityPro.app.repository.AdRepository
import com.app.adTranquilityPro.app.ui.ActivityTracker
import com.app.adTranquilityPro.app.ui.SettingsViewModel
import com.app.adTranquilityPro.app.ui.debug.DebugViewModel
import com.app.adTranquilityPro.app.ui.main.MainViewModel
import com.app.adTranquilityPro.app.ui.splash.SplashViewModel
import com.google.gson.n
import kotlinx.coroutines.v
import kotlinx.coroutines.y
import okhttp3.a0
import retrofit2.w0

/**
 * Each instance holds one index, and invoke defines only that index's bindings. Passing it as a
 * module block therefore fills the module with one fixed group.
 */
class KoinModuleDefinitions(val index: Int) : (org.koin.core.module.a) -> Unit {
  companion object {
    /**
     * These indexes must match the when branches in defineModule. Any index outside 0 to 5 falls
     * to the else branch, which holds the splash bindings.
     */
    val coreModule = KoinModuleDefinitions(0)

    val coroutinesModule = KoinModuleDefinitions(1)

    val databaseModule = KoinModuleDefinitions(2)

    val debugModule = KoinModuleDefinitions(3)

    val mainModule = KoinModuleDefinitions(4)

    val networkModule = KoinModuleDefinitions(5)

    val splashModule = KoinModuleDefinitions(6)

  }

  /**
   * Singleton entries here go through AnalyticsDiUtils.registerSingle. Factory entries go through
   * android.support.v4.media.session.a.w and are never added to module.c.
   */
  fun defineModule(module: org.koin.core.module.a) {
    when (this.index) {
      0 -> {
        run {
          // n is keyed by class with no qualifier, so a second unqualified n binding would collide
          // with this one.
          val definition = org.koin.core.definition.b<Any?>(org.koin.core.registry.a.e, n::class, null, ModuleScopes.gsonScope, org.koin.core.definition.c.Singleton)
          val instanceGson = AnalyticsDiUtils.registerSingle(definition, module)
          // This entry is added to module.c only when module.a is set. The same guard repeats for
          // most singletons below.
          if (module.a) {
            module.c.add(instanceGson)
          }
          org.koin.core.definition.d(module, instanceGson)

          Unit
        }

        run {
          val definition = org.koin.core.definition.b<Any?>(org.koin.core.registry.a.e, AdRepository::class, null, ModuleScopes.repositoryScope, org.koin.core.definition.c.Singleton)
          val instanceAdRepository = AnalyticsDiUtils.registerSingle(definition, module)
          if (module.a) {
            module.c.add(instanceAdRepository)
          }
          org.koin.core.definition.d(module, instanceAdRepository)

          Unit
        }

        run {
          // This is a Factory, so each lookup gets a new InstallationHelper. That is why the
          // module.c step is skipped.
          val definition = org.koin.core.definition.b<Any?>(org.koin.core.registry.a.e, InstallationHelper::class, null, ModuleScopes.installationHelperScope, org.koin.core.definition.c.Factory)
          val instanceInstallationHelper = android.support.v4.media.session.a.w(definition, module)
          org.koin.core.definition.d(module, instanceInstallationHelper)
        }

        run {
          val definition = org.koin.core.definition.b<Any?>(org.koin.core.registry.a.e, SettingsViewModel::class, null, ModuleScopes.settingsViewModelScope, org.koin.core.definition.c.Singleton)
          val instanceSettingsViewModel = AnalyticsDiUtils.registerSingle(definition, module)
          if (module.a) {
            module.c.add(instanceSettingsViewModel)
          }
          org.koin.core.definition.d(module, instanceSettingsViewModel)

          Unit
        }

        run {
          val definition = org.koin.core.definition.b<Any?>(org.koin.core.registry.a.e, ActivityTracker::class, null, ModuleScopes.activityTrackerScope, org.koin.core.definition.c.Singleton)
          val instanceActivityTracker = AnalyticsDiUtils.registerSingle(definition, module)
          // always created eagerly, whatever the module's own start flag says
          module.c.add(instanceActivityTracker)
          org.koin.core.definition.d(module, instanceActivityTracker)

          Unit
        }

        // Like ActivityTracker above, this entry is added to module.c with no check of module.a.
        run {
          val definition = org.koin.core.definition.b<Any?>(org.koin.core.registry.a.e, AppUpdateHelper::class, null, ModuleScopes.appUpdateScope, org.koin.core.definition.c.Singleton)
          val instanceAppUpdateHelper = AnalyticsDiUtils.registerSingle(definition, module)
          module.c.add(instanceAppUpdateHelper)
          org.koin.core.definition.d(module, instanceAppUpdateHelper)

          Unit
        }

      }

      // The three v bindings, the three kotlin.coroutines.l bindings and the three y bindings
      // share a class within each group. Only the qualifier strings tell them apart, so callers
      // must ask for the exact name. An unqualified request for v, l or y matches none of these
      // bindings.
      1 -> {
        run {
          // The qualifier string is the lookup key. Renaming it breaks every caller that asks for
          // MAIN_DISPATCHER.
          val definition = org.koin.core.definition.b<Any?>(org.koin.core.registry.a.e, v::class, org.koin.core.qualifier.a("MAIN_DISPATCHER"), ModuleScopes.mainDispatcherScope, org.koin.core.definition.c.Singleton)
          val instanceMainDispatcher = AnalyticsDiUtils.registerSingle(definition, module)
          if (module.a) {
            module.c.add(instanceMainDispatcher)
          }
          org.koin.core.definition.d(module, instanceMainDispatcher)

          Unit
        }

        run {
          val definition = org.koin.core.definition.b<Any?>(org.koin.core.registry.a.e, v::class, org.koin.core.qualifier.a("IO_DISPATCHER"), ModuleScopes.ioDispatcherScope, org.koin.core.definition.c.Singleton)
          val instanceIoDispatcher = AnalyticsDiUtils.registerSingle(definition, module)
          if (module.a) {
            module.c.add(instanceIoDispatcher)
          }
          org.koin.core.definition.d(module, instanceIoDispatcher)

          Unit
        }

        run {
          val definition = org.koin.core.definition.b<Any?>(org.koin.core.registry.a.e, v::class, org.koin.core.qualifier.a("DEFAULT_DISPATCHER"), ModuleScopes.defaultDispatcherScope, org.koin.core.definition.c.Singleton)
          val instanceDefaultDispatcher = AnalyticsDiUtils.registerSingle(definition, module)
          if (module.a) {
            module.c.add(instanceDefaultDispatcher)
          }
          org.koin.core.definition.d(module, instanceDefaultDispatcher)

          Unit
        }

        // Same key type as the dispatchers' sibling group. The CONTEXT names keep these apart from
        // the DISPATCHER and SCOPE entries.
        run {
          val definition = org.koin.core.definition.b<Any?>(org.koin.core.registry.a.e, kotlin.coroutines.l::class, org.koin.core.qualifier.a("MAIN_CONTEXT"), ModuleScopes.mainContextScope, org.koin.core.definition.c.Singleton)
          val instanceMainContext = AnalyticsDiUtils.registerSingle(definition, module)
          if (module.a) {
            module.c.add(instanceMainContext)
          }
          org.koin.core.definition.d(module, instanceMainContext)

          Unit
        }

        run {
          val definition = org.koin.core.definition.b<Any?>(org.koin.core.registry.a.e, kotlin.coroutines.l::class, org.koin.core.qualifier.a("IO_CONTEXT"), ModuleScopes.ioContextScope, org.koin.core.definition.c.Singleton)
          val instanceIoContext = AnalyticsDiUtils.registerSingle(definition, module)
          if (module.a) {
            module.c.add(instanceIoContext)
          }
          org.koin.core.definition.d(module, instanceIoContext)

          Unit
        }

        run {
          val definition = org.koin.core.definition.b<Any?>(org.koin.core.registry.a.e, kotlin.coroutines.l::class, org.koin.core.qualifier.a("DEFAULT_CONTEXT"), ModuleScopes.defaultContextScope, org.koin.core.definition.c.Singleton)
          val instanceDefaultContext = AnalyticsDiUtils.registerSingle(definition, module)
          if (module.a) {
            module.c.add(instanceDefaultContext)
          }
          org.koin.core.definition.d(module, instanceDefaultContext)

          Unit
        }

        // y entries are Singletons, so every caller asking for MAIN_SCOPE shares one instance.
        run {
          val definition = org.koin.core.definition.b<Any?>(org.koin.core.registry.a.e, y::class, org.koin.core.qualifier.a("MAIN_SCOPE"), ModuleScopes.mainCoroutineScope, org.koin.core.definition.c.Singleton)
          val instanceMainScope = AnalyticsDiUtils.registerSingle(definition, module)
          if (module.a) {
            module.c.add(instanceMainScope)
          }
          org.koin.core.definition.d(module, instanceMainScope)

          Unit
        }

        run {
          val definition = org.koin.core.definition.b<Any?>(org.koin.core.registry.a.e, y::class, org.koin.core.qualifier.a("IO_SCOPE"), ModuleScopes.ioCoroutineScope, org.koin.core.definition.c.Singleton)
          val instanceIoScope = AnalyticsDiUtils.registerSingle(definition, module)
          if (module.a) {
            module.c.add(instanceIoScope)
          }
          org.koin.core.definition.d(module, instanceIoScope)

          Unit
        }

        run {
          val definition = org.koin.core.definition.b<Any?>(org.koin.core.registry.a.e, y::class, org.koin.core.qualifier.a("DEFAULT_SCOPE"), ModuleScopes.defaultCoroutineScope, org.koin.core.definition.c.Singleton)
          val instanceDefaultScope = AnalyticsDiUtils.registerSingle(definition, module)
          if (module.a) {
            module.c.add(instanceDefaultScope)
          }
          org.koin.core.definition.d(module, instanceDefaultScope)

          Unit
        }

      }

      2 -> {
        run {
          // AppDatabase is added to module.c with no check of module.a, unlike AppDao and
          // TokenStore below.
          val definition = org.koin.core.definition.b<Any?>(org.koin.core.registry.a.e, AppDatabase::class, null, ModuleScopes.appDatabaseScope, org.koin.core.definition.c.Singleton)
          val instanceAppDatabase = AnalyticsDiUtils.registerSingle(definition, module)
          module.c.add(instanceAppDatabase)
          org.koin.core.definition.d(module, instanceAppDatabase)

          Unit
        }

        run {
          // AppDao and TokenStore are added to module.c only when module.a is set.
          val definition = org.koin.core.definition.b<Any?>(org.koin.core.registry.a.e, AppDao::class, null, ModuleScopes.appDaoScope, org.koin.core.definition.c.Singleton)
          val instanceAppDao = AnalyticsDiUtils.registerSingle(definition, module)
          if (module.a) {
            module.c.add(instanceAppDao)
          }
          org.koin.core.definition.d(module, instanceAppDao)

          Unit
        }

        run {
          val definition = org.koin.core.definition.b<Any?>(org.koin.core.registry.a.e, TokenStore::class, null, ModuleScopes.tokenStoreScope, org.koin.core.definition.c.Singleton)
          val instanceTokenStore = AnalyticsDiUtils.registerSingle(definition, module)
          if (module.a) {
            module.c.add(instanceTokenStore)
          }
          org.koin.core.definition.d(module, instanceTokenStore)

          Unit
        }

        run {
          // DatabaseHelper is a Factory, so each lookup builds a new one.
          val definition = org.koin.core.definition.b<Any?>(org.koin.core.registry.a.e, DatabaseHelper::class, null, ModuleScopes.databaseHelperScope, org.koin.core.definition.c.Factory)
          val instanceDatabaseHelper = android.support.v4.media.session.a.w(definition, module)
          org.koin.core.definition.d(module, instanceDatabaseHelper)
        }

      }

      // The debug bindings sit in their own index. The debug entry is only present when module 3
      // is loaded.
      3 -> run {
        // DebugViewModel is a Factory, so each request yields a new instance.
        val definition = org.koin.core.definition.b<Any?>(org.koin.core.registry.a.e, DebugViewModel::class, null, ModuleScopes.debugViewModelScope, org.koin.core.definition.c.Factory)
        val instanceDebugViewModel = android.support.v4.media.session.a.w(definition, module)
        org.koin.core.definition.d(module, instanceDebugViewModel)
      }

      4 -> run {
        // MainViewModel is a Factory, so each request yields a new instance.
        val definition = org.koin.core.definition.b<Any?>(org.koin.core.registry.a.e, MainViewModel::class, null, ModuleScopes.mainViewModelScope, org.koin.core.definition.c.Factory)
        val instanceMainViewModel = android.support.v4.media.session.a.w(definition, module)
        org.koin.core.definition.d(module, instanceMainViewModel)
      }

      5 -> {
        run {
          // AdNetworkGateway is the only network entry added to module.c with no check of
          // module.a.
          val definition = org.koin.core.definition.b<Any?>(org.koin.core.registry.a.e, AdNetworkGateway::class, null, ModuleScopes.adNetworkGatewayScope, org.koin.core.definition.c.Singleton)
          val instanceAdNetworkGateway = AnalyticsDiUtils.registerSingle(definition, module)
          module.c.add(instanceAdNetworkGateway)
          org.koin.core.definition.d(module, instanceAdNetworkGateway)

          Unit
        }

        run {
          val definition = org.koin.core.definition.b<Any?>(org.koin.core.registry.a.e, RevocationInterceptor::class, null, ModuleScopes.revocationInterceptorScope, org.koin.core.definition.c.Singleton)
          val instanceRevocationInterceptor = AnalyticsDiUtils.registerSingle(definition, module)
          if (module.a) {
            module.c.add(instanceRevocationInterceptor)
          }
          org.koin.core.definition.d(module, instanceRevocationInterceptor)

          Unit
        }

        run {
          val definition = org.koin.core.definition.b<Any?>(org.koin.core.registry.a.e, retrofit2.converter.gson.a::class, null, ModuleScopes.gsonConverterFactoryScope, org.koin.core.definition.c.Singleton)
          val instanceGsonConverterFactory = AnalyticsDiUtils.registerSingle(definition, module)
          if (module.a) {
            module.c.add(instanceGsonConverterFactory)
          }
          org.koin.core.definition.d(module, instanceGsonConverterFactory)

          Unit
        }

        run {
          // a0, the GsonConverterFactory entry and w0 are each single unqualified bindings. A
          // second binding of any of these classes without a qualifier would clash with it.
          val definition = org.koin.core.definition.b<Any?>(org.koin.core.registry.a.e, a0::class, null, ModuleScopes.okHttpClientScope, org.koin.core.definition.c.Singleton)
          val instanceOkHttpClient = AnalyticsDiUtils.registerSingle(definition, module)
          if (module.a) {
            module.c.add(instanceOkHttpClient)
          }
          org.koin.core.definition.d(module, instanceOkHttpClient)

          Unit
        }

        run {
          val definition = org.koin.core.definition.b<Any?>(org.koin.core.registry.a.e, w0::class, null, ModuleScopes.retrofitScope, org.koin.core.definition.c.Singleton)
          val instanceRetrofit = AnalyticsDiUtils.registerSingle(definition, module)
          if (module.a) {
            module.c.add(instanceRetrofit)
          }
          org.koin.core.definition.d(module, instanceRetrofit)

          Unit
        }

        run {
          // RemoteSourceProvider is bound only under ROOT_REMOTE_SOURCE_PROVIDER. An unqualified
          // request for it finds nothing here.
          val definition = org.koin.core.definition.b<Any?>(org.koin.core.registry.a.e, RemoteSourceProvider::class, org.koin.core.qualifier.a("ROOT_REMOTE_SOURCE_PROVIDER"), ModuleScopes.remoteSourceProviderScope, org.koin.core.definition.c.Singleton)
          val instanceRemoteSourceProvider = AnalyticsDiUtils.registerSingle(definition, module)
          if (module.a) {
            module.c.add(instanceRemoteSourceProvider)
          }
          org.koin.core.definition.d(module, instanceRemoteSourceProvider)

          Unit
        }

      }

      else -> run<Any?> {
        run {
          // This branch also catches any index other than 0 to 5, so a mistyped index silently
          // yields the splash bindings.
          val definition = org.koin.core.definition.b<Any?>(org.koin.core.registry.a.e, SplashViewModel::class, null, ModuleScopes.splashViewModelScope, org.koin.core.definition.c.Factory)
          val instanceSplashViewModel = android.support.v4.media.session.a.w(definition, module)
          org.koin.core.definition.d(module, instanceSplashViewModel)
        }

      }
    }
  }

  /**
   * This only forwards to defineModule. It lets an instance stand wherever a module-definition
   * lambda is expected.
   */
  override fun invoke(module: org.koin.core.module.a): Unit {
    this.defineModule(module)
  }
}
