/*
 * Writes a random UUID as the installation id only while the stored id is empty, so repeated calls
 * keep the first id.
 */
package com.app.adTranquilityPro.app.domain

import android.content.Context
import com.app.adTranquilityPro.app.repository.AppRepository
import java.util.UUID

/** Gives this installation its id: made once, kept in the app's preferences. */
class InstallationHelper(private val repository: AppRepository, context: Context) {
    fun loadInstallationId() {
        if (repository.installationId.isEmpty()) {
            repository.setInstallationId(UUID.randomUUID().toString())
        }
    }
}
