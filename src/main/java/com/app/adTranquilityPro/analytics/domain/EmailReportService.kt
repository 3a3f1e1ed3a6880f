/*
 * Forwards email-data and support requests to EmailRepository, but answers success without calling
 * it when the request's key field is missing or empty. The OnIo variants run the same path on
 * Dispatchers.IO. Only the support variant also logs a failure through Timber.
 */
package com.app.adTranquilityPro.analytics.domain

import com.app.adTranquilityPro.analytics.api.request.EmailDataRequest
import com.app.adTranquilityPro.analytics.api.request.EmailSupportRequest
import com.app.adTranquilityPro.analytics.repository.EmailRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class EmailReportService(
    private val repository: EmailRepository,
) {

    suspend fun sendEmailData(request: EmailDataRequest?): Result<Unit> {
        val emailDataRepository = repository
        // This is true for a null request, a null email or an empty email. For example, "" makes
        // equals return true and true != false holds, so success comes back untouched.
        if (request?.email?.equals("") != false) {
            return Result.success(Unit)
        }
        return emailDataRepository.sendEmailData(request)
    }

    suspend fun sendSupportEmail(request: EmailSupportRequest?): Result<Unit> {
        val emailDataRepository = repository
        // This guard works the same way but is keyed on clientId; a nonempty blank id such as " "
        // still reaches the repository.
        if (request?.clientId?.equals("") != false) {
            return Result.success(Unit)
        }
        return emailDataRepository.sendSupport(request)
    }

    suspend fun sendEmailDataOnIo(request: EmailDataRequest?) = withContext(Dispatchers.IO) {
        sendEmailData(request)
    }

    suspend fun sendSupportEmailOnIo(request: EmailSupportRequest?) = withContext(Dispatchers.IO) {
        sendSupportEmail(request).onFailure { throwable ->
            Timber.e(throwable)
        }
    }

}
