/*
 * A process-wide subject any thread may send to; a subscriber receives only events sent after it
 * subscribes, since nothing is replayed.
 */
package com.app.adTranquilityPro.app.eventbus

import com.app.adTranquilityPro.app.eventbus.eventmodels.EventModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/** The app-wide event bus: what is sent reaches every current subscriber. */
object EventBus {
    private val events = PublishSubject.create<EventModel>().toSerialized()

    fun send(event: EventModel) = events.onNext(event)

    /**
     * hide keeps subscribers from casting back to the subject and sending.
     */
    fun toObservable(): Observable<EventModel> = events.hide()
}
