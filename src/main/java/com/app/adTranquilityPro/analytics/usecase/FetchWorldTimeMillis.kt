package com.app.adTranquilityPro.analytics.usecase

class FetchWorldTimeMillis(
    private val source: AppUsageTimeUseCase
) {
    /**
     * unixTime is taken as seconds and scaled by 1000, so 1700000000 becomes 1700000000000.
     */
    suspend operator fun invoke(): Long {
        val r = source.worldTimeRepository.fetchWorldTime()
        // Falls back to the device clock when the world time request fails
        return r.getOrNull()?.unixTime?.times(1000)?.toLong() ?: System.currentTimeMillis()
    }
}
