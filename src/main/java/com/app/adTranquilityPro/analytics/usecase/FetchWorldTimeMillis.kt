package com.app.adTranquilityPro.analytics.usecase

import kotlinx.coroutines.CoroutineScope

class FetchWorldTimeMillis(
    private val source: AppUsageTimeUseCase
) : suspend (CoroutineScope) -> Long {
    /**
     * unixTime is taken as seconds and scaled by 1000, so 1700000000 becomes 1700000000000.
     */
    override suspend fun invoke(scope: CoroutineScope): Long {
        val r = source.repository.fetchWorldTime()
        // Falls back to the device clock when the world time request fails
        return r.getOrNull()?.unixtime?.times(1000)?.toLong() ?: System.currentTimeMillis()
    }
}
