/*
 * Starts tracking a new VPN connection attempt. It generates a fresh connection id, stores it and
 * the chosen server id in AnalyticsSession, then dispatches 'vpn_connecting' with both values.
 */
package com.app.adTranquilityPro.analytics.domain

import androidx.core.os.bundleOf
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

/**
 * Аналитическое событие: перешёл в состяние ожидания подключения к VPN-серверу.
 */
class VpnConnecting(private val analytics: AnalyticsTracker, private val serverId: String) : suspend (CoroutineScope) -> Unit {
    /**
     * Метод, отправляющий событие 'vpn_connecting' в аналитику.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val timeStamp = analytics.timeProvider()
        // A new random UUID per attempt lets later events that read AnalyticsSession.connectionId
        // be tied to this attempt.
        val connectionId = UUID.randomUUID().toString()
        // These writes must come before dispatch, because the bundle below reads the values back
        // from AnalyticsSession rather than from the local variables.
        AnalyticsSession.connectionId = connectionId
        AnalyticsSession.getInstance().setServerId(serverId)
        analytics.dispatch(
            DefaultAnalyticsEvent(
                name = "vpn_connecting",
                timeStamp = timeStamp,
                sessionId = AnalyticsSession.getInstance().sessionStore.getSessionId(),
                bundle = bundleOf(
                    Pair("connectionId", AnalyticsSession.connectionId),
                    Pair("serverId", AnalyticsSession.getInstance().getServerId())
                )
            )
        )
    }
}
