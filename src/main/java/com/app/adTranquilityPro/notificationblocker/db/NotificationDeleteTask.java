package com.app.adTranquilityPro.notificationblocker.db;

import android.os.Bundle;

import androidx.room.i0;
import androidx.sqlite.db.i;

import com.app.adTranquilityPro.settingsmain.db.SettingsDao;
import com.google.firebase.crashlytics.internal.common.q;

import java.util.concurrent.Callable;

/**
 * Kind 0 deletes a blocked notification, kind 1 deletes a settings row by id, and any other kind
 * hands a Bundle to the core. call() always returns null.
 */
public final class NotificationDeleteTask implements Callable {
    public final long id;
    public final int kind;
    public final Object subject;

    public NotificationDeleteTask(int kind, long id, Object subject) {
        this.kind = kind;
        this.subject = subject;
        this.id = id;
    }

    /**
     * The statement is acquired and bound before c(). Its release sits in the outer finally, so it
     * is handed back even if c(), the execution or k() throws.
     */
    public final void runDelete() {
        int kind = this.kind;
        Object subject = this.subject;
        long id = this.id;
        switch (kind) {
            case 0:
                BlockedNotificationDao blockedNotificationDao = (BlockedNotificationDao) subject;
                i0 deleteQuery = blockedNotificationDao.deleteByIdQuery;
                i statement = blockedNotificationDao.deleteByIdQuery.acquire();
                // Index 1 matches the single placeholder of "WHERE id = ?".
                statement.k(1, id);
                try {
                    ((BlockedNotificationDao) subject).database.c();
                    try {
                        statement.C();
                        ((BlockedNotificationDao) subject).database.o();
                        return;
                    } finally {
                        ((BlockedNotificationDao) subject).database.k();
                    }
                } finally {
                    deleteQuery.release(statement);
                }
            case 1:
                SettingsDao settingsDao = (SettingsDao) subject;
                i0 settingsDeleteQuery = settingsDao.deleteAdapter;
                i settingsStatement = settingsDao.deleteAdapter.acquire();
                settingsStatement.k(1, id);
                try {
                    ((SettingsDao) subject).database.c();
                    try {
                        settingsStatement.C();
                        ((SettingsDao) subject).database.o();
                        return;
                    } finally {
                        ((SettingsDao) subject).database.k();
                    }
                } finally {
                    settingsDeleteQuery.release(settingsStatement);
                }
            default:
                // Here id carries a timestamp, not a row id, and is stored under "timestamp" next
                // to "fatal" = 1.
                Bundle bundle = new Bundle();
                bundle.putInt("fatal", 1);
                bundle.putLong("timestamp", id);
                ((q) subject).k.t(bundle);
                return;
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
