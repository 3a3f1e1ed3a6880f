/*
 * Stores analytics events in the analytics_event table and exposes them reactively. Writes are
 * deferred Completables that each run inside one database transaction, and reads are a Flowable
 * that Room re-queries whenever that table changes. Payload Bundles pass through the converter
 * field as JSON text on the way in and back to Bundles on the way out. The read only ever yields
 * the oldest event, so deleting that event's id through deleteEvents makes the Flowable emit the
 * next oldest, which gives the table queue-like behaviour.
 */
package com.app.adTranquilityPro.analytics.db;

import androidx.room.util.StringUtil;
import android.database.Cursor;
import android.os.Bundle;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.firebase.crashlytics.internal.model.m0;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AnalyticsEventDao_Impl implements AnalyticsEventDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<AnalyticsEventEntity> __insertionAdapterOfAnalyticsEventEntity;
    /**
     * Each DAO owns its own converter and uses it both when binding inserts and when reading rows
     * back.
     */
    final AnalyticEventPayloadTypeConverter __analyticEventPayloadTypeConverter = new AnalyticEventPayloadTypeConverter();

    public AnalyticsEventDao_Impl(RoomDatabase database) {
        this.__db = database;
        m0.q(database, "database");
        // INSERT OR REPLACE means an entity whose id already exists overwrites the stored row
        // instead of failing the insert.
        this.__insertionAdapterOfAnalyticsEventEntity = new EntityInsertionAdapter<AnalyticsEventEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, AnalyticsEventEntity entity) {
                statement.bindString(1, entity.getId());
                statement.bindLong(2, entity.getEventTime());
                statement.bindString(3, entity.getEventName());
                // A null payload Bundle becomes an empty string here, which the read path turns
                // back into a null Bundle.
                String payload = AnalyticsEventDao_Impl.this.__analyticEventPayloadTypeConverter.fromBundle(entity.getEventPayload());
                if (payload == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, payload);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `analytics_event` (`id`,`eventTime`,`eventName`,`eventPayload`) VALUES (?,?,?,?)";
            }
        };
    }

    /**
     * Empty because payload conversion is done by the converter field above, not by converters
     * Room has to supply.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Completable addEvent(final AnalyticsEventEntity analyticsEventEntity) {
        // Nothing runs until subscription, and every subscription inserts again; if the insert
        // throws, setTransactionSuccessful is skipped, so endTransaction rolls back and the
        // Completable signals the error.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                AnalyticsEventDao_Impl.this.__db.beginTransaction();
                try {
                    AnalyticsEventDao_Impl.this.__insertionAdapterOfAnalyticsEventEntity.insert(analyticsEventEntity);
                    AnalyticsEventDao_Impl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    AnalyticsEventDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable addEventList(final List<AnalyticsEventEntity> list) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                AnalyticsEventDao_Impl.this.__db.beginTransaction();
                try {
                    // All rows share one transaction: if, say, the third of five inserts throws,
                    // the two already written are rolled back too.
                    AnalyticsEventDao_Impl.this.__insertionAdapterOfAnalyticsEventEntity.insert(list);
                    AnalyticsEventDao_Impl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    AnalyticsEventDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable deleteEvents(final List<String> list) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                StringBuilder sql = android.support.v4.media.session.a.s("DELETE FROM analytics_event WHERE id in (");
                // appends one "?" placeholder per id
                StringUtil.appendPlaceholders(sql, list.size());
                // For three ids the appended placeholders are ?,?,? and the loop below binds them
                // as 1, 2 and 3 in list order, since SQLite parameter indexes start at 1.
                sql.append(")");
                SupportSQLiteStatement statement = AnalyticsEventDao_Impl.this.__db.compileStatement(sql.toString());
                int index = 1;
                for (String id : list) {
                    statement.bindString(index, id);
                    index++;
                }
                AnalyticsEventDao_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    AnalyticsEventDao_Impl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    AnalyticsEventDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    @Override
    public Flowable<List<AnalyticsEventEntity>> listenToEventsChanges() {
        // LIMIT 1 with ascending eventTime means each emitted list holds at most the single oldest
        // event; the query object is acquired once and reused for every re-query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM analytics_event ORDER BY eventTime ASC LIMIT 1", 0);
        // Room reruns the callable each time analytics_event is invalidated by a write, and false
        // means the query does not run inside a transaction.
        return RxRoom.createFlowable(this.__db, false, new String[]{"analytics_event"}, new Callable<List<AnalyticsEventEntity>>() {
            @Override
            public List<AnalyticsEventEntity> call() throws Exception {
                Bundle bundle;
                Cursor cursor = com.facebook.applinks.b.o(AnalyticsEventDao_Impl.this.__db, _statement);
                try {
                    int idIndex = androidx.media3.extractor.a.p(cursor, "id");
                    int eventTimeIndex = androidx.media3.extractor.a.p(cursor, "eventTime");
                    int eventNameIndex = androidx.media3.extractor.a.p(cursor, "eventName");
                    int eventPayloadIndex = androidx.media3.extractor.a.p(cursor, "eventPayload");
                    // The capacity is the cursor's row count, which the LIMIT keeps at zero or
                    // one.
                    ArrayList<AnalyticsEventEntity> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        long eventTime = cursor.getLong(eventTimeIndex);
                        String eventName = cursor.getString(eventNameIndex);
                        // A NULL column skips the converter, while an empty string goes through
                        // toBundle, which also gives null.
                        String payloadJson = cursor.isNull(eventPayloadIndex) ? null : cursor.getString(eventPayloadIndex);
                        if (payloadJson == null) {
                            bundle = null;
                        } else {
                            bundle = AnalyticsEventDao_Impl.this.__analyticEventPayloadTypeConverter.toBundle(payloadJson);
                        }
                        arrayList.add(new AnalyticsEventEntity(id, eventTime, eventName, bundle));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed even when payload conversion throws.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
