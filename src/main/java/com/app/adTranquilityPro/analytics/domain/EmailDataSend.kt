package com.app.adTranquilityPro.analytics.domain

import com.app.adTranquilityPro.analytics.api.request.EmailDataRequest
import timber.log.Timber

/**
 * Отправляет данные почты и логирует ошибку при неудаче.
 *
 * @param request Отправляемое в запросе body.
 */
class EmailDataSend(private val repository: EmailReportService, private val request: EmailDataRequest?) {
    /**
     * The failure is logged and the result is still returned, so callers can check it. A null
     * request is passed on as is.
     */
    suspend operator fun invoke() = repository.sendEmailData(request).onFailure { Timber.e(it) }
}
