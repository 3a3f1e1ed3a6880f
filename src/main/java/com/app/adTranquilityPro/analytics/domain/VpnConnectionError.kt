/*
 * Dispatches 'vpn_connection_error' with the caller's error text plus the connection and server
 * ids currently held in AnalyticsSession.
 */
package com.app.adTranquilityPro.analytics.domain

import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope

/**
 * Аналитическое событие: произошла ошибка при подключении к VPN-серверу.
 *
 * @param error Причина ошибки.
 */
class VpnConnectionError(private val analytics: AnalyticsTracker, private val error: String) : suspend (CoroutineScope) -> Unit {
    /**
     * Метод, отправляющий событие 'vpn_connection_error' в аналитику.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val timeStamp = analytics.timeProvider()
        // This class does not change the ids, so the event reports the values last written to
        // AnalyticsSession, such as by VpnConnecting.
        analytics.dispatch(
            DefaultAnalyticsEvent(
                name = "vpn_connection_error",
                timeStamp = timeStamp,
                sessionId = AnalyticsSession.getInstance().sessionStore.getSessionId(),
                bundle = bundleOf(
                    Pair("error", error),
                    Pair("connectionId", AnalyticsSession.connectionId),
                    Pair("serverId", AnalyticsSession.getInstance().getServerId())
                )
            )
        )
    }
}
