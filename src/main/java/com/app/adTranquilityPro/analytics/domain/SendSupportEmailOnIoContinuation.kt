package com.app.adTranquilityPro.analytics.domain

/**
 * Возобновляет отправку письма в поддержку в фоновом потоке.
 */
class SendSupportEmailOnIoContinuation(private val repository: EmailReportService) {
    /**
     * Same as the plain continuation, but it calls the OnIo variant with a null body.
     */
    suspend operator fun invoke() = repository.sendSupportEmailOnIo(null)
}
