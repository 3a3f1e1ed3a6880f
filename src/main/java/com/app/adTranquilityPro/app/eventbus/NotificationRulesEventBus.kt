/*
 * Sends are serialized, so any thread may call send; nothing is replayed, and this object offers
 * no way to subscribe.
 */
package com.app.adTranquilityPro.app.eventbus

import com.app.adTranquilityPro.notificationblocker.domain.NotificationRulesEvent
import io.reactivex.rxjava3.subjects.PublishSubject

/** The bus for changes of the notification rules (the call-to-action switch). */
object NotificationRulesEventBus {
    private val events = PublishSubject.create<NotificationRulesEvent>().toSerialized()

    fun send(event: NotificationRulesEvent) = events.onNext(event)
}
