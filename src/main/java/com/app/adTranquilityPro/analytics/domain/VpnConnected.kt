/*
 * Reports a completed VPN connection using the connection id and server id read from
 * AnalyticsSession, where VpnConnecting sets them, then records the time on the tracker.
 */
package com.app.adTranquilityPro.analytics.domain

import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope

/**
 * Аналитическое событие: совершилось подключение к VPN-серверу.
 */
class VpnConnected(private val analytics: AnalyticsTracker) : suspend (CoroutineScope) -> Unit {
    /**
     * Метод, отправляющий событие 'vpn_connected' в аналитику.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val timeStamp = analytics.timeProvider()
        analytics.dispatch(
            DefaultAnalyticsEvent(
                name = "vpn_connected",
                timeStamp = timeStamp,
                sessionId = AnalyticsSession.getInstance().sessionStore.getSessionId(),
                bundle = bundleOf(
                    Pair("connectionId", AnalyticsSession.connectionId),
                    Pair("serverId", AnalyticsSession.getInstance().getServerId())
                )
            )
        )
        // lastUpdate is set after dispatch from System.currentTimeMillis rather than
        // analytics.timeProvider, so it can differ from the event timestamp.
        analytics.lastUpdate = System.currentTimeMillis()
    }
}
