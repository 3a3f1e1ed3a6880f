/*
 * Supplies Koin definition lambdas for the push-token API, repository and use case, each resolving
 * its dependencies from the scope it is given. The API is built by the ApiServiceFactory
 * registered under the ROOT_REMOTE_SOURCE_PROVIDER qualifier. The repository wraps that API. The
 * use case joins the repository with the IO_DISPATCHER dispatcher and the AppRepository.
 */
package com.app.adTranquilityPro.pushmessages.di

import com.app.adTranquilityPro.app.network.provider.ApiServiceFactory
import com.app.adTranquilityPro.pushmessages.api.PushTokenApi
import com.app.adTranquilityPro.pushmessages.domain.PushTokenUseCase
import com.app.adTranquilityPro.pushmessages.repository.PushTokenRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class PushDefinitions {
    companion object {
        val apiDefinition = { scope: Scope, _: ParametersHolder ->
            scope.get<ApiServiceFactory>(named("ROOT_REMOTE_SOURCE_PROVIDER")).create(PushTokenApi::class.java)
        }
        val repositoryDefinition = { scope: Scope, _: ParametersHolder ->
            val api = scope.get<PushTokenApi>()
            PushTokenRepository(api)
        }
        /**
         * Needs the qualified dispatcher and an AppRepository registered in the same Koin graph.
         */
        val useCaseDefinition = { scope: Scope, _: ParametersHolder ->
            PushTokenUseCase(
                ioDispatcher = scope.get(named("IO_DISPATCHER")),
                pushTokenRepository = scope.get(),
                appRepository = scope.get()
            )
        }
    }
}
