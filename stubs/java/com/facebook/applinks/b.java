package com.facebook.applinks;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * The minified build's name for a static class holding Room's DBUtil (not Facebook code): each
 * member hands on to the library.
 */
public final class b {
    private b() {
    }

    /** DBUtil.query(database, query, maybeCopy = false, signal = null). */
    public static Cursor o(RoomDatabase database, SupportSQLiteQuery query) {
        return DBUtil.query(database, query, false, null);
    }
}
