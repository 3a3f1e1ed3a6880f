package com.app.adTranquilityPro.analytics.domain

import android.os.Bundle

/**
 * The event classes name their arguments (name, timeStamp, sessionId, bundle), which a Java
 * constructor can't take: this hands them on to DefaultAnalyticsEvent's constructor (eventKey,
 * time, userEmail, eventPayload). Calls without names reach the constructor itself.
 */
fun DefaultAnalyticsEvent(name: String, timeStamp: Number, sessionId: String?, bundle: Bundle?): DefaultAnalyticsEvent =
    DefaultAnalyticsEvent(name, timeStamp.toLong(), sessionId, bundle)

/**
 * The events' time: the world-time milliseconds of the tracker's AppUsageTimeUseCase (device
 * clock when the world-time service fails).
 */
suspend fun AnalyticsTracker.timeProvider(): Long = useCase.execute() as Long

/** The same time source, under the name the event lambdas read it by. */
val AnalyticsTracker.eventValueUseCase: suspend () -> Long
    get() = { timeProvider() }
