/*
 * Holds the Room database and the two write statements for filter_words. Room compiles each
 * statement from createQuery and binds fresh values per call; reads go through FilterWordQuery,
 * which opens its cursor on this database.
 */
package com.app.adTranquilityPro.settingsmain.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SettingsDao {

    public final RoomDatabase database;
    public final EntityInsertionAdapter<FilterWordEntity> insertAdapter;
    /**
     * Keeps one compiled DELETE and hands it out again for each delete, with the id bound to its
     * single placeholder.
     */
    public final SharedSQLiteStatement deleteAdapter;

    public SettingsDao(RoomDatabase database) {
        this.database = database;
        // Room statements on filter_words: insert one word, delete one word by id.
        insertAdapter = new EntityInsertionAdapter<FilterWordEntity>(database) {
            // With OR ABORT, a nonzero id that already exists fails the insert with a constraint
            // error instead of replacing the row.
            @Override
            protected String createQuery() {
                // An id of 0 becomes NULL, so SQLite assigns the next row id.
                return "INSERT OR ABORT INTO `filter_words` (`id`,`name`) VALUES (nullif(?, 0),?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, FilterWordEntity entity) {
                statement.bindLong(1, entity.id);
                statement.bindString(2, entity.name);
            }
        };
        deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM filter_words WHERE id = ?";
            }
        };
    }
}
