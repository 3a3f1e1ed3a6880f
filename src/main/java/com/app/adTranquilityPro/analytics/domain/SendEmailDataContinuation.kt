/*
 * Sends email data through the report service with a null request.
 */
package com.app.adTranquilityPro.analytics.domain

/**
 * Возобновляет отправку данных почты.
 */
class SendEmailDataContinuation(private val repository: EmailReportService) {
    suspend operator fun invoke() = repository.sendEmailData(null)
}
