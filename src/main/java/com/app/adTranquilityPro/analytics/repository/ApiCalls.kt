package com.app.adTranquilityPro.analytics.repository

import com.app.adTranquilityPro.analytics.api.EmailDataApi
import com.app.adTranquilityPro.analytics.api.WorldTimeApi
import com.app.adTranquilityPro.analytics.api.request.EmailDataRequest
import com.app.adTranquilityPro.analytics.api.request.EmailSupportRequest
import com.app.adTranquilityPro.analytics.api.request.EmailUpdateStripePlanRequest
import com.app.adTranquilityPro.analytics.api.response.WorldTimeResponse
import com.app.adTranquilityPro.analytics.domain.WorldTimeData
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

// The Retrofit interfaces are Java, each call taking the caller's continuation last (how a suspend
// function compiles; Retrofit reads them so). Kotlin can't call those as suspend functions: these
// hand the continuation on.

suspend fun EmailDataApi.sendEmailData(request: EmailDataRequest): Response<Unit> =
    suspendCoroutineUninterceptedOrReturn { sendEmailData(request, it) }

suspend fun EmailDataApi.sendSupport(request: EmailSupportRequest): Response<Unit> =
    suspendCoroutineUninterceptedOrReturn { sendSupport(request, it) }

suspend fun EmailDataApi.sendStripePlanUpdateRequest(request: EmailUpdateStripePlanRequest): Response<Unit> =
    suspendCoroutineUninterceptedOrReturn { sendStripePlanUpdateRequest(request, it) }

suspend fun WorldTimeApi.getWorldTime(): Response<WorldTimeResponse> =
    suspendCoroutineUninterceptedOrReturn { getWorldTime(it) }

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
