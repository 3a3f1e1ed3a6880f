/*
 * Keeps captured event JSON per session key in SQLite through EventDatabaseHelper, opening the
 * writable database lazily before each operation and holding it until closeDatabase. Inserts and
 * deletes use the EVENTS_JSON table, while getEvents reads the EVENT table and parses rows with
 * Gson. All methods but endTransaction are synchronized on the instance, so they never use the
 * shared connection field at once.
 */
package com.tordaza.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tordaza.external.gson.Gson;
import com.tordaza.networkmodels.eventcaptured.CapturedEvent;
import com.tordaza.utilities.SessionUtils;

import java.util.ArrayList;

public final class EventDatabase {
    public SQLiteDatabase database;
    public EventDatabaseHelper helper;
    /**
     * Filled from SessionUtils at construction; the query and delete methods take their key as a
     * parameter instead.
     */
    public String sessionKey;

    /**
     * Any failure, including one while opening, is printed and swallowed, so the caller gets no
     * sign the row was not written.
     */
    public final synchronized void insertEvent(String json, String sessionKey) {
        try {
            this.openDatabase();
            ContentValues values = new ContentValues();
            values.put("EVENTS_JSON_SESSION_KEY", sessionKey);
            values.put("EVENTS_JSON_STRING", json);
            this.database.insert("EVENTS_JSON", null, values);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Not synchronized; deleteEvents calls it while already holding the lock, and it ends a
     * transaction only if one is open.
     */
    public final void endTransaction() {
        SQLiteDatabase db = this.database;
        if (db != null && db.inTransaction()) {
            try {
                this.database.endTransaction();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Nulling the field after closing makes the next openDatabase fetch a fresh writable database.
     */
    public final synchronized void closeDatabase() {
        SQLiteDatabase db = this.database;
        if (db != null && db.isOpen()) {
            this.helper.close();
            this.database = null;
        }
    }

    /**
     * Returns only the session's rows with IS_RESPONSE_TIME_EVENT 0, in cursor order; the result
     * is null, not empty, when nothing matches or a step throws.
     */
    public final synchronized ArrayList getEvents(String sessionKey) {
        ArrayList events = null;
        try {
            this.openDatabase();
            String[] columns = new String[]{"EVENT_JSON"};
            String[] selectionArgs = new String[]{sessionKey, "0"};

            Cursor cursor = this.database.query("EVENT",
                columns,
                "EVENT_SESSION_KEY=? AND IS_RESPONSE_TIME_EVENT=?",
                selectionArgs,
                null,
                null,
                null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    events = new ArrayList();
                    while (true) {
                        int columnIndex = cursor.getColumnIndex("EVENT_JSON");
                        // Rows are skipped when the cursor has no EVENT_JSON column.
                        if (columnIndex != -1) {
                            String json = cursor.getString(columnIndex);
                            CapturedEvent event = (CapturedEvent) new Gson().fromJson(json, CapturedEvent.class);
                            events.add(event);
                        }

                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return events;
    }

    public final synchronized void deleteEvents(String sessionKey) {
        try {
            this.openDatabase();
            // If delete throws, setTransactionSuccessful is never reached, so ending the
            // transaction in finally rolls the delete back; otherwise it commits.
            this.database.beginTransaction();

            this.database.delete("EVENTS_JSON",
                "EVENTS_JSON_SESSION_KEY=?",
                new String[]{sessionKey});
            this.database.setTransactionSuccessful();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        finally {
            this.endTransaction();
        }
    }

    public EventDatabase(Context context) {
        if(this.helper == null) {
            this.helper = new EventDatabaseHelper(context);
        }
        if(this.sessionKey == null) {
            this.sessionKey = SessionUtils.getSessionKey(context);
        }
    }

    public final synchronized void openDatabase() {
        SQLiteDatabase db = this.database;
        if(db == null || !db.isOpen()) {
            this.database = this.helper.getWritableDatabase();
        }
    }
}
