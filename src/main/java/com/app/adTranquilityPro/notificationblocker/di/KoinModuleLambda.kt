/*
 * Binds each construction lambda from KoinDefinitionLambda.kt to a Koin lifetime across four
 * modules. A get() inside any lambda can be satisfied by any loaded module, and lookups happen
 * only when an object is built, so declaration order does not matter.
 */
package com.app.adTranquilityPro.notificationblocker.di

import com.app.adTranquilityPro.notificationblocker.db.NotificationDao
import com.app.adTranquilityPro.notificationblocker.domain.BlockerStateController
import com.app.adTranquilityPro.notificationblocker.domain.BlockerStateHolder
import com.app.adTranquilityPro.notificationblocker.domain.BrowserExclusionList
import com.app.adTranquilityPro.notificationblocker.domain.NotificationFilter
import com.app.adTranquilityPro.notificationblocker.receiver.BlockerStateReceiver
import com.app.adTranquilityPro.notificationblocker.receiver.ServiceRestartReceiver
import com.app.adTranquilityPro.notificationblocker.repository.NotificationRepository
import com.app.adTranquilityPro.notificationblocker.ui.details.NotificationDetailsViewModel
import com.app.adTranquilityPro.notificationblocker.ui.list.BlockLogViewModel
import com.app.adTranquilityPro.notificationblocker.ui.list.NotificationsAdapter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val listItemModule = module {
    // factory runs listItemDefinition on every request, so callers never share adapter state.
    factory<NotificationsAdapter>(definition = listItemDefinition)
}

internal val listViewModelModule = module {
    viewModel<BlockLogViewModel>(definition = listViewModelDefinition)
}

internal val detailsViewModelModule = module {
    // Callers must pass the notification id, for example with parametersOf(id), or the
    // definition's destructuring fails.
    viewModel<NotificationDetailsViewModel>(definition = detailsViewModelDefinition)
}

/**
 * Each single is built on first request and then reused, so every user shares one DAO and one
 * repository.
 */
internal val singletonsModule = module {
    single<BlockerStateHolder>(definition = notificationUseCaseDefinition)
    single<NotificationFilter>(definition = appFilterUseCaseDefinition)
    single<NotificationRepository>(definition = notificationRepositoryDefinition)
    single<BrowserExclusionList>(definition = appListUseCaseDefinition)
    single<NotificationDao>(definition = notificationDaoDefinition)
    single<BlockerStateReceiver>(definition = notificationReceiverDefinition)
    single<ServiceRestartReceiver>(definition = bootReceiverDefinition)
    single<BlockerStateController>(definition = settingsUseCaseDefinition)
}
