/*
 * Wraps a fixed list of Koin modules and merges them into a target module through includes. Each
 * companion instance carries one module defined elsewhere. A caller picks a holder and calls
 * define on the module it is building.
 */
package com.app.adTranquilityPro.notificationblocker.di

import org.koin.core.module.Module

/**
 * Fills one of the notification blocker's Koin module holders (NotificationCoreModule and its
 * siblings) with the definitions of KoinModuleLambda.kt, by including those modules.
 */
class ModuleDefinition(private val parts: List<Module>) {

    /**
     * Nothing is declared directly on module; the parts are only added to it as included modules.
     */
    fun define(module: Module) {
        module.includes(parts)
    }

    companion object {
        /** The singles: state holder, filter, repository, exclusion list, DAO, receivers, controller. */
        @JvmField
        val coreModule = ModuleDefinition(listOf(singletonsModule))

        /** The log list's adapter factory. */
        @JvmField
        val dataModule = ModuleDefinition(listOf(listItemModule))

        /** The details screen's view model (takes the notification id as parameter). */
        @JvmField
        val serviceModule = ModuleDefinition(listOf(detailsViewModelModule))

        /** The log list's view model. */
        @JvmField
        val uiModule = ModuleDefinition(listOf(listViewModelModule))
    }
}
