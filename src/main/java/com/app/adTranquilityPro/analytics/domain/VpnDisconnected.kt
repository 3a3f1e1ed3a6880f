/*
 * Reports the end of a VPN session. The bundle merges the byte counters and connection time from
 * VpnTrafficStats with the caller's duration and the connection and server ids read from
 * AnalyticsSession. Nothing in AnalyticsSession is cleared here, so the ids stay set after the
 * event.
 */
package com.app.adTranquilityPro.analytics.domain

import androidx.core.os.bundleOf
import com.app.adTranquilityPro.vpn.domain.VpnTrafficStats
import kotlinx.coroutines.CoroutineScope

/**
 * Аналитическое событие: отключена от VPN-сервера.
 *
 * @param stats Сбор входящего / исходящего трафика.
 * @param duration Продолжительность активности VPN-сессии.
 */
class VpnDisconnected(private val analytics: AnalyticsTracker, private val stats: VpnTrafficStats, private val duration: Double) : suspend (CoroutineScope) -> Unit {
    /**
     * Метод, отправляющий событие 'vpn_disconnected' в аналитику.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val timeStamp = analytics.timeProvider()
        // Both connectionTime from stats and the separate duration argument are sent; they are
        // supplied independently and not checked against each other.
        analytics.dispatch(
            DefaultAnalyticsEvent(
                name = "vpn_disconnected",
                timeStamp = timeStamp,
                sessionId = AnalyticsSession.getInstance().sessionStore.getSessionId(),
                bundle = bundleOf(
                    Pair("inBytes", stats.inBytes),
                    Pair("outBytes", stats.outBytes),
                    Pair("connectionTime", stats.connectionTime),
                    Pair("connectionId", AnalyticsSession.connectionId),
                    Pair("serverId", AnalyticsSession.getInstance().getServerId()),
                    Pair("duration", duration)
                )
            )
        )
    }
}
