/*
 * A ViewModel for one stored notification, identified by notificationId: it loads the notification
 * as a NotificationRecord or deletes it, reaching the DAO through the repository kept by
 * BlockerStateHolder. deleteNotification wraps its work in Completable.fromCallable, so deletion
 * waits for a subscriber.
 */
package com.app.adTranquilityPro.notificationblocker.ui.details;

import androidx.lifecycle.ViewModel;

import com.app.adTranquilityPro.notificationblocker.db.BlockedNotificationDao;
import com.app.adTranquilityPro.notificationblocker.db.NotificationDeleteTask;
import com.app.adTranquilityPro.notificationblocker.domain.BlockerStateHolder;
import com.app.adTranquilityPro.notificationblocker.domain.NotificationRecord;
import com.app.adTranquilityPro.notificationblocker.repository.NotificationMapper;
import com.app.adTranquilityPro.notificationblocker.repository.NotificationRepository;

import hu.akarnokd.rxjava3.bridge.RxJavaBridge;

public final class NotificationDetailsViewModel extends ViewModel {
    public final long notificationId;
    public final BlockerStateHolder stateHolder;

    public NotificationDetailsViewModel(long notificationId, BlockerStateHolder stateHolder) {
        this.notificationId = notificationId;
        this.stateHolder = stateHolder;
    }

    /** The stored notification with notificationId, as a record; fails when there is none. */
    public final io.reactivex.rxjava3.core.Single<NotificationRecord> loadNotification() {
        NotificationRepository repository = stateHolder.repository;
        BlockedNotificationDao dao = (BlockedNotificationDao) repository.database;
        NotificationMapper mapper = new NotificationMapper(repository, 0);
        // The DAO returns an RxJava 2 Single, which is bridged to version 3 and then mapped with
        // NotificationMapper mode 0; DAO errors pass through to the subscriber, such as the
        // details observer's error branch.
        return RxJavaBridge.toV3Single(dao.getNotification(notificationId))
                .map(entity -> (NotificationRecord) mapper.apply(entity));
    }

    /** Deletes the stored notification with notificationId. */
    public final io.reactivex.rxjava3.core.Completable deleteNotification() {
        BlockedNotificationDao dao = (BlockedNotificationDao) stateHolder.repository.database;
        // fromCallable defers NotificationDeleteTask until subscription; the RxJava 2 Completable
        // is passed to f.q0, and its result is returned.
        return androidx.work.impl.model.f.q0(io.reactivex.Completable.fromCallable(new NotificationDeleteTask(0, notificationId, dao)));
    }
}
