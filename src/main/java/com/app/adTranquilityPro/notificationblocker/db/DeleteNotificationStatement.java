/*
 * Shared Room delete statement whose SQL is chosen by mode: 0 deletes one row by id, and any other
 * value deletes the row with the smallest id.
 */
package com.app.adTranquilityPro.notificationblocker.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteNotificationStatement extends SharedSQLiteStatement {
    public final int mode;

    public DeleteNotificationStatement(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "DELETE FROM NotificationsTable WHERE id = ?";
            default:
                // No placeholders here, so callers bind nothing.
                return "DELETE FROM NotificationsTable WHERE id = (SELECT MIN(id) FROM NotificationsTable)";
        }
    }
}
