package com.app.adTranquilityPro.analytics.domain

/**
 * Возобновляет отправку данных почты в фоновом потоке.
 */
class SendEmailDataOnIoContinuation(private val repository: EmailReportService) {
    /**
     * Same as the plain continuation, but it calls the OnIo variant with a null body.
     */
    suspend operator fun invoke() = repository.sendEmailDataOnIo(null)
}
