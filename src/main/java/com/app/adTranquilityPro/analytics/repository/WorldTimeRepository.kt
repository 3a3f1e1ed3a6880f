/*
 * Fetches the current time from a world-time endpoint and turns the response into a WorldTimeData
 * domain object. The api call runs inside Result.j, and Result.map then copies all fifteen
 * response fields one to one, so a failed Result passes through unchanged.
 */
package com.app.adTranquilityPro.analytics.repository

import androidx.media3.extractor.j
import com.app.adTranquilityPro.analytics.api.WorldTimeApi
import com.app.adTranquilityPro.analytics.domain.WorldTimeData

class WorldTimeRepository(private val api: WorldTimeApi) {

    suspend fun fetchWorldTime(): Result<WorldTimeData> {
        return Result.j {
            // The URL is read from the world.time.url system property; because a default is given,
            // getProperty returns the UTC timezone endpoint whenever that property is not set.
            api.getWorldTime(System.getProperty("world.time.url", "https://worldtimeapi.org/api/timezone/utc")!!)
        }.map { response ->
            // Map API response to domain model
            WorldTimeData(
                abbreviation = response.abbreviation,
                client_ip = response.client_ip,
                datetime = response.datetime,
                day_of_week = response.day_of_week,
                day_of_year = response.day_of_year,
                dst = response.dst,
                dst_from = response.dst_from,
                dst_offset = response.dst_offset,
                dst_until = response.dst_until,
                raw_offset = response.raw_offset,
                timezone = response.timezone,
                unixtime = response.unixtime,
                utc_datetime = response.utc_datetime,
                utc_offset = response.utc_offset,
                week_number = response.week_number
            )
        }
    }
}
