/*
 * Shares the notification repository along with a serialized PublishSubject of Unit: any thread
 * may call onNext, and only subscribers present at that moment receive the signal.
 */
package com.app.adTranquilityPro.notificationblocker.domain;

import com.app.adTranquilityPro.notificationblocker.repository.NotificationRepository;

public final class BlockerStateHolder {
    public final NotificationRepository repository;
    public final io.reactivex.rxjava3.subjects.Subject<kotlin.Unit> stateSubject;

    public BlockerStateHolder(NotificationRepository repository) {
        this.repository = repository;
        this.stateSubject = io.reactivex.rxjava3.subjects.PublishSubject.<kotlin.Unit>create().toSerialized();
    }
}
