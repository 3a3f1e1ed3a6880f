/*
 * Supplies the construction lambdas that Koin runs to build each notification-blocker component.
 * Every lambda has a Koin scope as receiver, so each bare get() is resolved from the container by
 * the type the constructor parameter expects, at the moment the object is first requested. The
 * registrations in KoinModuleLambda.kt pair these lambdas with factory, viewModel or single, which
 * decides how often each lambda runs.
 */
package com.app.adTranquilityPro.notificationblocker.di

import com.app.adTranquilityPro.app.db.AppDatabase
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
import com.app.adTranquilityPro.notificationblocker.ui.list.EmptyItemAction
import com.app.adTranquilityPro.notificationblocker.ui.list.NotificationsAdapter
import com.app.adTranquilityPro.notificationblocker.ui.list.data.SelectModeDisabled
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

/**
 * Every request returns a new adapter preset to a neutral state: selection disabled, an empty item
 * list and EmptyItemAction as the click handler.
 */
internal val listItemDefinition: Definition<NotificationsAdapter> = {
    NotificationsAdapter().apply {
        selectMode = SelectModeDisabled.INSTANCE
        items = emptyList<Any>()
        onItemClick = EmptyItemAction
    }
}

/**
 * androidContext() returns the context registered when Koin was started and throws if none was
 * registered.
 */
internal val listViewModelDefinition: Definition<BlockLogViewModel> = {
    BlockLogViewModel(
        get(),
        get(),
        androidContext(),
    )
}

// The notification id is passed as the first parameter when the view model is requested.
internal val detailsViewModelDefinition: Definition<NotificationDetailsViewModel> = { (notificationId: Long) ->
    NotificationDetailsViewModel(
        notificationId,
        get(),
    )
}

internal val notificationUseCaseDefinition: Definition<BlockerStateHolder> = {
    BlockerStateHolder(
        get(),
    )
}

internal val appFilterUseCaseDefinition: Definition<NotificationFilter> = {
    NotificationFilter()
}

internal val notificationRepositoryDefinition: Definition<NotificationRepository> = {
    NotificationRepository(
        get(),
        get(),
    )
}

internal val appListUseCaseDefinition: Definition<BrowserExclusionList> = {
    BrowserExclusionList(
        get(),
    )
}

/**
 * The DAO is not constructed here but taken from the AppDatabase resolved out of the container.
 */
internal val notificationDaoDefinition: Definition<NotificationDao> = {
    get<AppDatabase>().notificationBlockerDao()
}

internal val notificationReceiverDefinition: Definition<BlockerStateReceiver> = { BlockerStateReceiver() }

internal val bootReceiverDefinition: Definition<ServiceRestartReceiver> = { ServiceRestartReceiver() }

/**
 * Like the list view model, this needs the Android context registered at Koin start-up.
 */
internal val settingsUseCaseDefinition: Definition<BlockerStateController> = {
    BlockerStateController(
        androidContext(),
    )
}
