package com.facebook.applinks;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.room.util.DBUtil;

/**
 * The minified build's merged static class under this name (no Facebook class): Room's DBUtil
 * handed on to, beside the app's own helpers.
 */
public final class b {
    private b() {
    }

    /** DBUtil.query(db, query, maybeCopy = false, signal = null). */
    public static Cursor o(RoomDatabase db, SupportSQLiteQuery query) {
        return DBUtil.query(db, query, false, null);
    }
}
