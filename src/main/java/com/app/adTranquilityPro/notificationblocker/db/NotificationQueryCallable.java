/*
 * Runs one prepared Room query against the blocked-notification database and turns the cursor into
 * a result whose shape is chosen by queryKind: 0 yields one Integer, 1 yields a list of
 * NotificationEntity, and any other value yields the first NotificationEntity or null. The
 * statement and database are fixed at construction, and call() opens a fresh cursor on each run.
 * That cursor is closed in a finally block whether reading succeeds or throws. finalize() releases
 * the statement whatever the kind.
 */
package com.app.adTranquilityPro.notificationblocker.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class NotificationQueryCallable implements Callable {
    /**
     * Selects the branch in call(): 0 for a single integer, 1 for a full list, anything else for
     * at most one row.
     */
    public final int queryKind;
    public final BlockedNotificationDao database;
    public final RoomSQLiteQuery statement;

    /**
     * The argument order differs from the field order: the kind comes last.
     */
    public NotificationQueryCallable(BlockedNotificationDao blockedNotificationDao, RoomSQLiteQuery d0Var, int i) {
        this.queryKind = i;
        this.database = blockedNotificationDao;
        this.statement = d0Var;
    }

    @Override
    public final Object call() {
        int queryKind = this.queryKind;
        String fullInfoJson = null;
        Object result = null;
        RoomSQLiteQuery statement = this.statement;
        BlockedNotificationDao database = this.database;
        switch (queryKind) {
            case 0:
                // Single integer result (e.g. a count)
                Cursor cursor = com.facebook.applinks.b.o(database.database, statement);
                try {
                    Object result2;
                    // Null results both when there is no row and when the first column of the
                    // first row is SQL NULL; both cases reach the exception below, so kind 0 never
                    // returns a null Integer.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        result2 = Integer.valueOf(cursor.getInt(0));
                    } else {
                        result2 = null;
                    }
                    if (result2 != null) {
                        result = result2;
                        return result;
                    } else {
                        // The message carries the SQL text; the finally block still closes the
                        // cursor before the exception leaves call().
                        throw new androidx.room.EmptyResultSetException("Query returned empty result set: ".concat(statement.getSql()));
                    }
                } finally {
                    cursor.close();
                }
            case 1:
                // All matching rows as a list
                cursor = com.facebook.applinks.b.o(database.database, statement);
                try {
                    // Each index is taken once before the loop and then used as the column
                    // position for every row read.
                    int idIndex = androidx.media3.extractor.a.p(cursor, "id");
                    int packageNameIndex = androidx.media3.extractor.a.p(cursor, "packageName");
                    int titleIndex = androidx.media3.extractor.a.p(cursor, "title");
                    int messageIndex = androidx.media3.extractor.a.p(cursor, "message");
                    int postedTimeMillisIndex = androidx.media3.extractor.a.p(cursor, "postedTimeMillis");
                    int systemTimeMillisIndex = androidx.media3.extractor.a.p(cursor, "systemTimeMillis");
                    int fullInfoJsonIndex = androidx.media3.extractor.a.p(cursor, "fullInfoJson");
                    // The list is sized to the cursor's row count; with no rows the loop never
                    // runs and an empty list, not null, is returned.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        // Text columns are checked with isNull first so SQL NULL becomes Java
                        // null; the long columns are read directly without such a check.
                        String packageName = cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex);
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        String message = cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex);
                        long postedTimeMillis = cursor.getLong(postedTimeMillisIndex);
                        long systemTimeMillis = cursor.getLong(systemTimeMillisIndex);
                        String fullInfoJson1 = cursor.isNull(fullInfoJsonIndex) ? null : cursor.getString(fullInfoJsonIndex);
                        list.add(new NotificationEntity(id, packageName, title, message, postedTimeMillis, systemTimeMillis, fullInfoJson1));
                    }
                    result = list;
                    return result;
                } finally {
                    cursor.close();
                }
            default:
                // First matching row, or null
                cursor = com.facebook.applinks.b.o(database.database, statement);
                try {
                    int idIndex = androidx.media3.extractor.a.p(cursor, "id");
                    int packageNameIndex = androidx.media3.extractor.a.p(cursor, "packageName");
                    int titleIndex = androidx.media3.extractor.a.p(cursor, "title");
                    int messageIndex = androidx.media3.extractor.a.p(cursor, "message");
                    int postedTimeMillisIndex = androidx.media3.extractor.a.p(cursor, "postedTimeMillis");
                    int systemTimeMillisIndex = androidx.media3.extractor.a.p(cursor, "systemTimeMillis");
                    int fullInfoJsonIndex = androidx.media3.extractor.a.p(cursor, "fullInfoJson");
                    // Only the first row is read and any further matching rows are ignored; with
                    // no rows result stays null and is returned after the cursor is closed.
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(idIndex);
                        String packageName = cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex);
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        String message = cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex);
                        long postedTimeMillis = cursor.getLong(postedTimeMillisIndex);
                        long systemTimeMillis = cursor.getLong(systemTimeMillisIndex);
                        // fullInfoJson starts as null, so a NULL column leaves the entity's
                        // fullInfoJson null.
                        if (!cursor.isNull(fullInfoJsonIndex)) {
                            fullInfoJson = cursor.getString(fullInfoJsonIndex);
                            result = fullInfoJson;
                        }
                        // Whenever a first row exists, result ends as this entity, so this branch
                        // returns either a NotificationEntity or null.
                        result = new NotificationEntity(id, packageName, title, message, postedTimeMillis, systemTimeMillis, fullInfoJson);
                    }
                } finally {
                    cursor.close();
                }
                return result;
        }
    }

    @Override
    public final void finalize() {
        int queryKind = this.queryKind;
        RoomSQLiteQuery statement = this.statement;
        switch (queryKind) {
            case 0:
                statement.release();
                return;
            case 1:
                statement.release();
                return;
            default:
                statement.release();
        }
    }
}
