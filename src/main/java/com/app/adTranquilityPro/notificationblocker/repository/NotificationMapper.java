/*
 * An RxJava Function that turns stored NotificationEntity rows into NotificationRecord values. The
 * $r8$classId field picks the shape: 0 maps one entity, and any other value maps a List of
 * entities into an ArrayList of records in the same order. Each field is copied as is;
 * NotificationDetailsViewModel uses mode 0 for a single lookup.
 */
package com.app.adTranquilityPro.notificationblocker.repository;

import com.app.adTranquilityPro.notificationblocker.db.NotificationEntity;
import com.app.adTranquilityPro.notificationblocker.domain.NotificationRecord;
import com.google.firebase.crashlytics.internal.model.m0;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NotificationMapper implements Function {
    public final int $r8$classId;
    public final NotificationRepository repository;

    public NotificationMapper(NotificationRepository repository, int i) {
        this.$r8$classId = i;
        this.repository = repository;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.$r8$classId;
        NotificationRepository repository = this.repository;
        // Any non-zero id, such as 1, takes the list branch, so the caller must pass a List there
        // or the cast throws ClassCastException.
        switch (i) {
            case 0: {
                NotificationEntity entity = (NotificationEntity)obj;
                m0.q(entity, "it");
                repository.filter.getClass();
                long id = entity.id;
                String fullInfoJson = entity.fullInfoJson;
                String message = entity.message;
                String packageName = entity.packageName;
                long postedTimeMillis = entity.postedTimeMillis;
                long systemTimeMillis = entity.systemTimeMillis;
                String title = entity.title;
                // Arguments follow the constructor order, not the local declaration order:
                // packageName, title and message come before the timestamps, and fullInfoJson
                // comes last.
                return new NotificationRecord(id, packageName, title, message, postedTimeMillis, systemTimeMillis, fullInfoJson);
            }
            default: {
                List list = (List)obj;
                m0.q(list, "it");
                repository.filter.getClass();
                Iterable iterable = (Iterable)list;
                // Capacity comes from the collection size, falling back to 10 only for
                // non-collections: three entities give an ArrayList of capacity 3, and an empty
                // list gives an empty result.
                ArrayList records = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                // The loop iterates in list order, so record i comes from entity i.
                for (NotificationEntity entity : (Iterable<NotificationEntity>) iterable) {
                    m0.q(entity, "notification");
                    long id = entity.id;
                    String fullInfoJson = entity.fullInfoJson;
                    String message = entity.message;
                    String packageName = entity.packageName;
                    long postedTimeMillis = entity.postedTimeMillis;
                    long systemTimeMillis = entity.systemTimeMillis;
                    String title = entity.title;
                    records.add(new NotificationRecord(id, packageName, title, message, postedTimeMillis, systemTimeMillis, fullInfoJson));
                }
                return records;
            }
        }
    }
}
