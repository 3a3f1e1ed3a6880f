/*
 * The update check logs the package name at debug level and returns false on every call.
 */
package com.app.adTranquilityPro.app.domain

import android.content.Context
import com.app.adTranquilityPro.app.repository.AppRepository
import timber.log.Timber

/**
 * Checks for a newer version of the app. Updates come through the app store, whose update service
 * isn't here (the Play Core stand-in has no app-update part), so the check finds none.
 */
class AppUpdateUseCase(private val context: Context, repository: AppRepository) {
    fun checkForUpdate(): Boolean {
        Timber.d("No app store to ask for an update of %s", context.packageName)
        // Callers can treat the result as never offering an update.
        return false
    }
}
