package com.app.adTranquilityPro.analytics.domain

/**
 * Возобновляет отправку письма в поддержку.
 */
class SendSupportEmailContinuation(private val repository: EmailReportService) {
    /**
     * Passing null means no new request body is supplied to sendSupportEmail.
     */
    suspend operator fun invoke() = repository.sendSupportEmail(null)
}
