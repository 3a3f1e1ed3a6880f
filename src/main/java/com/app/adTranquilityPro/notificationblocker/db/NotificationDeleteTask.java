/*
 * Callable that deletes one row by id through a shared Room delete statement chosen by kind: 0
 * uses deleteByIdQuery of a BlockedNotificationDao, and 1 uses deleteAdapter of a SettingsDao.
 * call() runs runDelete for every kind and returns null. A kind other than 0 or 1 matches no case
 * and deletes nothing.
 */
package com.app.adTranquilityPro.notificationblocker.db;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.app.adTranquilityPro.settingsmain.db.SettingsDao;

import java.util.concurrent.Callable;

public final class NotificationDeleteTask implements Callable {
    public final long id;
    public final int kind;
    /**
     * The DAO, cast to match kind; a wrong pairing fails with ClassCastException.
     */
    public final Object subject;

    public NotificationDeleteTask(int kind, long id, Object subject) {
        this.kind = kind;
        this.subject = subject;
        this.id = id;
    }

    /**
     * Steps run in a fixed order: acquire the shared statement, bind the id at index 1, begin the
     * transaction, execute, mark success, end the transaction, then release. Ending in the inner
     * finally rolls the transaction back when the delete throws, and the outer finally hands the
     * statement back for reuse.
     */
    public final void runDelete() {
        int kind = this.kind;
        Object subject = this.subject;
        long id = this.id;
        switch (kind) {
            case 0:
                BlockedNotificationDao blockedNotificationDao = (BlockedNotificationDao) subject;
                SharedSQLiteStatement deleteQuery = blockedNotificationDao.deleteByIdQuery;
                SupportSQLiteStatement statement = blockedNotificationDao.deleteByIdQuery.acquire();
                statement.bindLong(1, id);
                try {
                    ((BlockedNotificationDao) subject).database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        ((BlockedNotificationDao) subject).database.setTransactionSuccessful();
                        return;
                    } finally {
                        ((BlockedNotificationDao) subject).database.endTransaction();
                    }
                } finally {
                    deleteQuery.release(statement);
                }
            case 1:
                SettingsDao settingsDao = (SettingsDao) subject;
                SharedSQLiteStatement settingsDeleteQuery = settingsDao.deleteAdapter;
                SupportSQLiteStatement settingsStatement = settingsDao.deleteAdapter.acquire();
                // The SettingsDao delete statement is bound the same way, so its SQL needs its
                // placeholder at index 1.
                settingsStatement.bindLong(1, id);
                try {
                    ((SettingsDao) subject).database.beginTransaction();
                    try {
                        settingsStatement.executeUpdateDelete();
                        ((SettingsDao) subject).database.setTransactionSuccessful();
                        return;
                    } finally {
                        ((SettingsDao) subject).database.endTransaction();
                    }
                } finally {
                    settingsDeleteQuery.release(settingsStatement);
                }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                runDelete();
                return null;
            case 1:
                runDelete();
                return null;
            default:
                runDelete();
                return null;
        }
    }
}
