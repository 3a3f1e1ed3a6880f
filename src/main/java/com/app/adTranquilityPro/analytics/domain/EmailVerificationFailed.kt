package com.app.adTranquilityPro.analytics.domain

import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope

/**
 * Аналитическое событие: отправка/проверка почты завершилась с ошибкой.
 *
 * @param throwable Причина ошибки.
 * @param email Email, ассоциированный с сессией.
 */
class EmailVerificationFailed(
    private val analytics: AnalyticsTracker,
    private val throwable: Throwable?,
    private val email: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * Метод, отправляющий событие 'email_verification_failed' в аналитику.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // A null throwable or a null message is sent as an empty "error" string. The "error" key
        // is always present. The email is passed through unchanged.
        analytics.dispatch(
            DefaultAnalyticsEvent(
                name = "email_verification_failed",
                timeStamp = analytics.timeProvider(),
                sessionId = AnalyticsSession.getInstance().sessionStore.getSessionId(),
                bundle = bundleOf(Pair("error", throwable?.message ?: ""), Pair("email", email)),
            ),
        )
    }
}
