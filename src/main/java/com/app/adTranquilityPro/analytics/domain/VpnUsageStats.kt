/*
 * Sends a 'vpn_usage_stats' event with the same set of keys as VpnDisconnected, so the two are
 * told apart only by event name. The counters come from the VpnTrafficStats passed in, the
 * duration from the caller, and the ids from AnalyticsSession, which this class reads but never
 * writes.
 */
package com.app.adTranquilityPro.analytics.domain

import androidx.core.os.bundleOf
import com.app.adTranquilityPro.vpn.domain.VpnTrafficStats
import kotlinx.coroutines.CoroutineScope

/**
 * Аналитическое событие: сбор трафик-статистики.
 *
 * @param stats Сбор входящего / исходящего трафика.
 * @param duration Продолжительность активности VPN-сессии.
 */
class VpnUsageStats(private val analytics: AnalyticsTracker, private val stats: VpnTrafficStats, private val duration: Double) : suspend (CoroutineScope) -> Unit {
    /**
     * Метод, отправляющий событие 'vpn_usage_stats' в аналитику.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val timeStamp = analytics.timeProvider()
        // Unlike VpnConnected, this leaves analytics.lastUpdate unchanged, and the byte values go
        // into the bundle as typed in VpnTrafficStats, without conversion.
        analytics.dispatch(
            DefaultAnalyticsEvent(
                name = "vpn_usage_stats",
                timeStamp = timeStamp,
                sessionId = AnalyticsSession.getInstance().sessionStore.getSessionId(),
                bundle = bundleOf(
                    Pair("inBytes", stats.inBytes),
                    Pair("outBytes", stats.outBytes),
                    Pair("connectionTime", stats.connectionTime),
                    Pair("duration", duration),
                    Pair("connectionId", AnalyticsSession.connectionId),
                    Pair("serverId", AnalyticsSession.getInstance().getServerId())
                )
            )
        )
    }
}
