package com.facebook.applinks;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/** The minified build's merged class under this name: Room's DBUtil.query, handed on. */
public final class b {
    private b() {
    }

    /** DBUtil.query(database, query, false, null). */
    public static Cursor o(RoomDatabase database, SupportSQLiteQuery query) {
        return DBUtil.query(database, query, false, null);
    }
}
