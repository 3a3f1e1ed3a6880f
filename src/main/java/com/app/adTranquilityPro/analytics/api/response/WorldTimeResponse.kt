package com.app.adTranquilityPro.analytics.api.response

/** Answer of the world-time service (GET /api/timezone/utc), under the service's field names. */
data class WorldTimeResponse(
    val abbreviation: String,
    val client_ip: String,
    val datetime: String,
    val day_of_week: Int,
    val day_of_year: Int,
    val dst: Boolean,
    val dst_from: String?,
    val dst_offset: Int,
    val dst_until: String?,
    val raw_offset: Int,
    val timezone: String,
    val unixtime: Long,
    val utc_datetime: String,
    val utc_offset: String,
    val week_number: Int,
)
