package com.app.adTranquilityPro.notificationblocker.db;

import androidx.room.a0;
import androidx.work.impl.model.r;

/**
 * Each query object is built once, in the constructor, and shared by every call on this DAO.
 */
public final class BlockedNotificationDao implements NotificationDao {
    public final a0 database;
    public final androidx.work.impl.model.b insertionAdapter;
    public final DeleteNotificationStatement deleteByIdQuery;
    public final DeleteNotificationStatement deleteOldestQuery;

    public BlockedNotificationDao(a0 database) {
        this.database = database;
        this.insertionAdapter = new androidx.work.impl.model.b(this, database, 7);
        new r(this, database, 1);
        // Mode 0 deletes by a bound id, while mode 1 deletes the row with the lowest id.
        this.deleteByIdQuery = new DeleteNotificationStatement(database, 0);
        this.deleteOldestQuery = new DeleteNotificationStatement(database, 1);
    }
}
