/*
 * Runs a prepared Room query against the DAO's database and turns the cursor into a result. With
 * queryType 0 the result is a list of FilterWordEntity rows; with any other value it is one
 * Integer from the first column of the first row. RxRoom calls call() again each time a watched
 * table changes, so the statement is kept across runs and only released in finalize, once this
 * object is collected.
 */
package com.app.adTranquilityPro.settingsmain.db;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class FilterWordQuery implements Callable {
    // 0 reads all filter words, any other value reads a single integer result.
    public final int queryType;
    public final SettingsDao dao;
    public final RoomSQLiteQuery statement;

    public FilterWordQuery(SettingsDao dao, RoomSQLiteQuery statement, int queryType) {
        this.queryType = queryType;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        int queryType = this.queryType;
        RoomSQLiteQuery statement = this.statement;
        SettingsDao dao = this.dao;
        switch (queryType) {
            case 0: {
                Cursor cursor = com.facebook.applinks.b.o(dao.database, statement);
                try {
                    int idIndex = androidx.media3.extractor.a.p(cursor, "id");
                    int nameIndex = androidx.media3.extractor.a.p(cursor, "name");
                    // Sized from the row count; an empty table yields an empty list, not an error.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The column indexes are looked up once above and reused for each row.
                        list.add(new FilterWordEntity(cursor.getLong(idIndex), cursor.getString(nameIndex)));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            default: {
                Cursor cursor = com.facebook.applinks.b.o(dao.database, statement);
                try {
                    Integer value = null;
                    // No row and a NULL first column both leave value null and end in the
                    // exception below.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        value = Integer.valueOf(cursor.getInt(0));
                    }
                    if (value == null) {
                        throw new EmptyResultSetException("Query returned empty result set: ".concat(statement.getSql()));
                    }
                    return value;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public final void finalize() {
        int queryType = this.queryType;
        RoomSQLiteQuery statement = this.statement;
        switch (queryType) {
            case 0:
                // Both branches give the statement back to Room's shared statement pool, after
                // which it must not be run again.
                statement.release();
                return;
            default:
                statement.release();
                return;
        }
    }
}
