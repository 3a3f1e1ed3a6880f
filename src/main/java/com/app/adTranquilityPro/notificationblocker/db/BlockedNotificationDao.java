/*
 * Room data-access object for NotificationsTable, the store of blocked notifications. It owns an
 * insertion adapter and two shared delete statements. It builds RxJava queries for the row count,
 * the full list and a single row, handing each to NotificationQueryCallable with mode 0, 1 or 2.
 * DeleteNotificationsCall and NotificationDeleteTask run its inserts and deletes by id through
 * these public fields.
 */
package com.app.adTranquilityPro.notificationblocker.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

public final class BlockedNotificationDao implements NotificationDao {
    public final RoomDatabase database;
    /**
     * INSERT OR ABORT makes an insert that breaks a table constraint fail, rather than replace or
     * skip the row.
     */
    public final EntityInsertionAdapter<NotificationEntity> insertionAdapter;
    public final DeleteNotificationStatement deleteByIdQuery;
    public final DeleteNotificationStatement deleteOldestQuery;

    public BlockedNotificationDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<NotificationEntity>(database) {
            @Override
            protected String createQuery() {
                // id 0 binds as NULL, so SQLite assigns the next row id.
                return "INSERT OR ABORT INTO `NotificationsTable` (`id`,`packageName`,`title`,`message`,`postedTimeMillis`,`systemTimeMillis`,`fullInfoJson`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, NotificationEntity entity) {
                // Bind positions 1 to 7 must follow the column list in createQuery, so moving a
                // column there means moving its bind here too.
                statement.bindLong(1, entity.id);
                bindText(statement, 2, entity.packageName);
                bindText(statement, 3, entity.title);
                bindText(statement, 4, entity.message);
                statement.bindLong(5, entity.postedTimeMillis);
                statement.bindLong(6, entity.systemTimeMillis);
                bindText(statement, 7, entity.fullInfoJson);
            }
        };
        this.deleteByIdQuery = new DeleteNotificationStatement(database, 0);
        this.deleteOldestQuery = new DeleteNotificationStatement(database, 1);
    }

    /**
     * Sends a null string to bindNull so the column holds SQL NULL, and sends any other value
     * through bindString.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /** Deletes the row with the lowest id (the oldest stored notification). */
    public final void deleteOldest() {
        // The statement is acquired outside the transaction and released in the outer finally, so
        // the shared statement goes back for reuse even when the delete throws. On an empty table
        // MIN(id) is NULL, so no row matches and nothing is deleted.
        SupportSQLiteStatement statement = deleteOldestQuery.acquire();
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteOldestQuery.release(statement);
        }
    }

    /** The number of stored notifications (RxJava 2 Single, as room-rxjava2 DAOs return). */
    @Override
    public final io.reactivex.Single<Integer> getNotificationRowsCount() {
        // The second argument is the count of bind arguments, and this query has none.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM NotificationsTable", 0);
        return RxRoom.createSingle(new NotificationQueryCallable(this, statement, 0));
    }

    /** Every stored notification, newest first, again after each change of the table. */
    public final io.reactivex.Flowable<List<NotificationEntity>> observeNotifications() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM NotificationsTable ORDER BY postedTimeMillis DESC", 0);
        // The table array names what Room watches for changes, and false runs each re-query
        // without a wrapping transaction.
        return RxRoom.createFlowable(database, false, new String[]{"NotificationsTable"},
                (java.util.concurrent.Callable<List<NotificationEntity>>) new NotificationQueryCallable(this, statement, 1));
    }

    /** The stored notification with this id; fails with EmptyResultSetException when there is none. */
    public final io.reactivex.Single<NotificationEntity> getNotification(long id) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM NotificationsTable WHERE id = ?", 1);
        // The argument count of 1 passed to acquire matches this single placeholder.
        statement.bindLong(1, id);
        return RxRoom.createSingle((java.util.concurrent.Callable<NotificationEntity>) new NotificationQueryCallable(this, statement, 2));
    }
}
