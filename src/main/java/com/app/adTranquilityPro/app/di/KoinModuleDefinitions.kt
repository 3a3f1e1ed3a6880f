/*
 * Registers dependency definitions into a Koin Module, picking which set by the integer index each
 * instance is built with. The companion object holds seven instances with indexes 0 to 6, and the
 * class is itself a (Module) -> Unit function whose invoke runs defineModule. defineModule
 * switches on index, and each branch registers single or factory entries whose bodies call a
 * ModuleScopes function with the Koin scope and parameters and cast the result to the registered
 * type. Entries of the same type in branch 1 are told apart only by named qualifiers.
 */
package com.app.adTranquilityPro.app.di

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
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * index selects the branch in defineModule; values 0 to 5 have their own branches, and 6 or any
 * other value falls to the else branch.
 */
class KoinModuleDefinitions(val index: Int) : (Module) -> Unit {
  companion object {
    /**
     * Each number must match a branch of defineModule; changing one would make the constant
     * register a different set of entries.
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
   * Singleton and factory entries are declared with Koin's module DSL; each builder is the
   * ModuleScopes constant of the same type.
   */
  fun defineModule(module: Module) {
    // Only one branch runs per call, so a Module gets just the entries of this instance's index.
    when (this.index) {
      0 -> {
        run {
          module.single { ModuleScopes.gsonDefinition(this, it) as Gson }

          // The run block's value is discarded; Unit only closes the block.
          Unit
        }

        run {
          module.single { ModuleScopes.repositoryDefinition(this, it) as AppRepository }

          Unit
        }

        run {
          // This is a Factory, so each lookup gets a new InstallationHelper.
          module.factory { ModuleScopes.domainDefinition(this, it) as InstallationHelper }
        }

        run {
          // Registered as single, so every lookup shares one SettingsViewModel, unlike the
          // factory-registered view models in branches 3, 4 and the else branch.
          module.single { ModuleScopes.uiDefinition(this, it) as SettingsViewModel }

          Unit
        }

        run {
          module.single(createdAtStart = true) { ModuleScopes.uiHelperDefinition(this, it) as ActivityTracker }
          // always created eagerly, whatever the module's own start flag says

          Unit
        }

        // Like ActivityTracker above, this entry is created when Koin starts.
        run {
          module.single(createdAtStart = true) { ModuleScopes.useCaseDefinition(this, it) as AppUpdateUseCase }

          Unit
        }

      }

      1 -> {
        run {
          // All three dispatchers share the type CoroutineDispatcher, so a lookup must pass the
          // same named string to pick one; the qualifier is what keeps the three definitions
          // apart.
          module.single(named("MAIN_DISPATCHER")) { ModuleScopes.mainDispatcherDefinition(this, it) as CoroutineDispatcher }

          Unit
        }

        run {
          module.single(named("IO_DISPATCHER")) { ModuleScopes.ioDispatcherDefinition(this, it) as CoroutineDispatcher }

          Unit
        }

        run {
          module.single(named("DEFAULT_DISPATCHER")) { ModuleScopes.defaultDispatcherDefinition(this, it) as CoroutineDispatcher }

          Unit
        }

        run {
          // The three contexts use their own names, distinct from the dispatcher names, so each
          // context lookup needs its CONTEXT qualifier.
          module.single(named("MAIN_CONTEXT")) { ModuleScopes.mainDispatcherContextDefinition(this, it) as CoroutineContext }

          Unit
        }

        run {
          module.single(named("IO_CONTEXT")) { ModuleScopes.ioDispatcherContextDefinition(this, it) as CoroutineContext }

          Unit
        }

        run {
          module.single(named("DEFAULT_CONTEXT")) { ModuleScopes.defaultDispatcherContextDefinition(this, it) as CoroutineContext }

          Unit
        }

        run {
          // Scopes follow the same pattern: type CoroutineScope, told apart only by the SCOPE
          // qualifiers.
          module.single(named("MAIN_SCOPE")) { ModuleScopes.mainScopeDefinition(this, it) as CoroutineScope }

          Unit
        }

        run {
          module.single(named("IO_SCOPE")) { ModuleScopes.ioScopeDefinition(this, it) as CoroutineScope }

          Unit
        }

        run {
          module.single(named("DEFAULT_SCOPE")) { ModuleScopes.defaultScopeDefinition(this, it) as CoroutineScope }

          Unit
        }

      }

      2 -> {
        run {
          // AppDatabase is created when Koin starts, unlike AppDao and TokenStore below.
          module.single(createdAtStart = true) { ModuleScopes.databaseDefinition(this, it) as AppDatabase }

          Unit
        }

        run {
          module.single { ModuleScopes.databaseRepositoryDefinition(this, it) as AppDao }

          Unit
        }

        run {
          module.single { ModuleScopes.databaseDaoDefinition(this, it) as AuthTokenStore }

          Unit
        }

        run {
          // A factory, so each lookup builds a new AppDataHolder, while the three entries above
          // are shared single instances.
          module.factory { ModuleScopes.databaseServiceDefinition(this, it) as AppDataHolder }
        }

      }

      // Branch 3 registers only DebugMenuViewModel, a new one per lookup.
      3 -> run {
        module.factory { ModuleScopes.debugViewModelDefinition(this, it) as DebugMenuViewModel }
      }

      4 -> run {
        // MainViewModel is a factory, while UiStateHolder is a single built directly with its
        // no-argument constructor rather than through ModuleScopes.
        module.factory { ModuleScopes.mainViewModelDefinition(this, it) as MainViewModel }
        // The navigation state MainViewModel holds: one for the app.
        module.single { com.app.adTranquilityPro.app.ui.UiStateHolder() }
      }

      5 -> {
        run {
          // AdNetworkGateway is the only network entry created when Koin starts.
          module.single(createdAtStart = true) { ModuleScopes.gatewayDefinition(this, it) as AppGateway }

          Unit
        }

        run {
          module.single { ModuleScopes.authInterceptorDefinition(this, it) as AuthTokenInterceptor }

          Unit
        }

        run {
          module.single { ModuleScopes.gsonConverterDefinition(this, it) as GsonConverterFactory }

          Unit
        }

        run {
          module.single { ModuleScopes.okHttpClientDefinition(this, it) as OkHttpClient }

          Unit
        }

        run {
          // The Retrofit.Builder itself is the single, so every consumer receives the same builder
          // object.
          module.single { ModuleScopes.retrofitDefinition(this, it) as Retrofit.Builder }

          Unit
        }

        run {
          // Looking up this ApiServiceFactory needs the ROOT_REMOTE_SOURCE_PROVIDER qualifier.
          module.single(named("ROOT_REMOTE_SOURCE_PROVIDER")) { ModuleScopes.networkProviderDefinition(this, it) as ApiServiceFactory }

          Unit
        }

      }

      else -> run<Any?> {
        // Reached for index 6 (splashModule) and for any index outside 0 to 5, so an unexpected
        // index registers SplashViewModel as a factory.
        run {
          module.factory { ModuleScopes.splashViewModelDefinition(this, it) as SplashViewModel }
        }

      }
    }
  }

  /**
   * Lets an instance be passed wherever a (Module) -> Unit function is accepted; calling it just
   * runs defineModule on the given module.
   */
  override fun invoke(module: Module): Unit {
    this.defineModule(module)
  }
}
