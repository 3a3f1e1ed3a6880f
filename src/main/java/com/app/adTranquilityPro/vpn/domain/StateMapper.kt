/*
 * Defines an RxJava Function type that converts one value into another, with ready-made mappers:
 * two that fold a list of VPN stats rows into totals, and one that narrows a VPN event to its
 * unhandled subtype.
 */
package com.app.adTranquilityPro.vpn.domain

import com.app.adTranquilityPro.vpn.db.VpnStatsEntity
import com.app.adTranquilityPro.vpn.domain.model.CompleteVpnStatsInfo
import com.app.adTranquilityPro.vpn.domain.model.UnhandledVpnEvent
import com.app.adTranquilityPro.vpn.domain.model.VpnEvent
import io.reactivex.rxjava3.functions.Function

fun interface StateMapper<T : Any, R : Any> : Function<T, R> {
    @Throws(Throwable::class)
    override fun apply(item: T): R

    companion object {
        /**
         * Adds up inBytes and outBytes over all rows and takes the first row's connectedTimestamp.
         * For example, rows (10 in, 5 out, t=100) and (20 in, 1 out, t=200) give 30, 6, 100. An
         * empty list gives 0, 0 and the current time.
         */
        fun summarize(records: List<VpnStatsEntity>): CompleteVpnStatsInfo {
            val totalIn = records.sumOf { it.inBytes }
            val totalOut = records.sumOf { it.outBytes }
            val firstConnected = records.firstOrNull()?.connectedTimestamp ?: System.currentTimeMillis()
            return CompleteVpnStatsInfo(totalIn, totalOut, firstConnected)
        }

        @JvmField val USAGE_TOTALS: StateMapper<List<VpnStatsEntity>, CompleteVpnStatsInfo> =
            StateMapper { stats -> summarize(stats) }

        @JvmField val USAGE_SUMMARY: StateMapper<List<VpnStatsEntity>, CompleteVpnStatsInfo> =
            StateMapper { stats -> summarize(stats) }

        /**
         * The cast throws for any other event type, so callers must filter to UnhandledVpnEvent
         * first.
         */
        @JvmField val UNHANDLED_ERROR: StateMapper<VpnEvent, UnhandledVpnEvent> =
            StateMapper { event -> event as UnhandledVpnEvent }
    }
}
