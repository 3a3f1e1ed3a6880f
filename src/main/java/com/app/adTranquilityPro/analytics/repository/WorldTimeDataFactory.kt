package com.app.adTranquilityPro.analytics.repository

import com.app.adTranquilityPro.analytics.domain.WorldTimeData

/**
 * The repository names the world-time fields as the service does, which a Java constructor can't
 * take: this hands them on to WorldTimeData's constructor.
 */
fun WorldTimeData(
    abbreviation: String,
    client_ip: String,
    datetime: String,
    day_of_week: Int,
    day_of_year: Int,
    dst: Boolean,
    dst_from: String?,
    dst_offset: Int,
    dst_until: String?,
    raw_offset: Int,
    timezone: String,
    unixtime: Long,
    utc_datetime: String,
    utc_offset: String,
    week_number: Int,
): WorldTimeData = WorldTimeData(
    abbreviation, client_ip, datetime, day_of_week, day_of_year, dst, dst_from, dst_offset, dst_until,
    raw_offset, timezone, unixtime, utc_datetime, utc_offset, week_number,
)
