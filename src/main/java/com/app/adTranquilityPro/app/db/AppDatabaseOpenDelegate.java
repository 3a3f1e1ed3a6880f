/*
 * Room calls these hooks while opening the file: createAllTables on first creation, dropAllTables
 * when the schema is rebuilt destructively, and onOpen on every open. The constructor's version is
 * what Room compares with the stored one to choose between creating, migrating and rebuilding.
 */
package com.app.adTranquilityPro.app.db;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The app database's schema for Room's open helper: the five tables its DAOs read and write, at
 * schema version 6.
 */
public final class AppDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    private final AppDatabase_Impl database;

    public AppDatabaseOpenDelegate(AppDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets these statements run without failing on a file that already holds
        // some of the tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationsTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT, `title` TEXT, `message` TEXT, `postedTimeMillis` INTEGER NOT NULL, `systemTimeMillis` INTEGER NOT NULL, `fullInfoJson` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `vpn_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `systemTimeMillis` INTEGER NOT NULL, `message` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `vpn_stats` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inBytes` INTEGER NOT NULL, `outBytes` INTEGER NOT NULL, `connectedTimestamp` INTEGER NOT NULL)");
        // The primary key here is caller-supplied text without AUTOINCREMENT, so a second insert
        // with the same id conflicts with the first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `analytics_event` (`id` TEXT NOT NULL, `eventTime` INTEGER NOT NULL, `eventName` TEXT NOT NULL, `eventPayload` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `filter_words` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops only the tables named in AppDatabase_Impl.TABLES, so a table added above must also
        // be listed there.
        for (String table : AppDatabase_Impl.TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Hands each newly opened connection to AppDatabase_Impl.
        database.onOpenDatabase(db);
    }
}
