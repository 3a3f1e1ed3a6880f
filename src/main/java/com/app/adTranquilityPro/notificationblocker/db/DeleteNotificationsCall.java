/*
 * Callable that runs one of several Room tasks chosen by taskType, with target as the DAO and
 * payload as its argument. Type 0 deletes notifications by a list of ids and type 1 inserts one
 * NotificationEntity, both on a BlockedNotificationDao. Types 2, 3 and 5 insert a filter word, a
 * VPN log row and a VPN stats row through SettingsDao, VpnLogDaoImpl and VpnStatsDaoImpl. Types 4
 * and 6 read VPN log and stats rows. call() sends the read types to readRows, which returns the
 * list, and all others to execute, which returns null. Target and payload are cast per type, so a
 * mismatched pair fails with ClassCastException when call runs.
 */
package com.app.adTranquilityPro.notificationblocker.db;

import androidx.room.util.StringUtil;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.app.adTranquilityPro.settingsmain.db.FilterWordEntity;
import com.app.adTranquilityPro.settingsmain.db.SettingsDao;
import com.app.adTranquilityPro.vpn.db.VpnLogDaoImpl;
import com.app.adTranquilityPro.vpn.db.VpnLogEntity;
import com.app.adTranquilityPro.vpn.db.VpnStatsDaoImpl;
import com.app.adTranquilityPro.vpn.db.VpnStatsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DeleteNotificationsCall implements Callable {
    // Selects which of the bundled tasks call() runs.
    public final int taskType;
    /**
     * Cast to the DAO that the task type needs; the writes use its public database and adapter
     * fields.
     */
    public final Object target;
    /**
     * A List of Long ids for type 0, the entity to insert for types 1, 2, 3 and 5, and a
     * RoomSQLiteQuery for types 4 and 6.
     */
    public final Object payload;

    public DeleteNotificationsCall(Object target, int taskType, Object payload) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Reached for types 4 and 6: type 4 builds VpnLogEntity rows and any other type builds
     * VpnStatsEntity rows. The list is presized to the cursor count. The cursor is closed in
     * finally even if reading a row throws.
     */
    public final ArrayList readRows() {
        int taskType = this.taskType;
        Object payload = this.payload;
        Object target = this.target;
        switch (taskType) {
            case 4:
                Cursor cursor = com.facebook.applinks.b.o(((VpnLogDaoImpl) target).database, (RoomSQLiteQuery) payload);
                try {
                    int idIndex = androidx.media3.extractor.a.p(cursor, "id");
                    int messageIndex = androidx.media3.extractor.a.p(cursor, "message");
                    int timeIndex = androidx.media3.extractor.a.p(cursor, "systemTimeMillis");
                    ArrayList rows = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The constructor takes the id, then the time, then the message, which is
                        // not the order in which the indices are fetched.
                        rows.add(new VpnLogEntity(cursor.getLong(idIndex), cursor.getLong(timeIndex), cursor.getString(messageIndex)));
                    }
                    return rows;
                } finally {
                    cursor.close();
                }
            default:
                Cursor statsCursor = com.facebook.applinks.b.o(((VpnStatsDaoImpl) target).database, (RoomSQLiteQuery) payload);
                try {
                    int statsIdIndex = androidx.media3.extractor.a.p(statsCursor, "id");
                    int inBytesIndex = androidx.media3.extractor.a.p(statsCursor, "inBytes");
                    int outBytesIndex = androidx.media3.extractor.a.p(statsCursor, "outBytes");
                    int connectedIndex = androidx.media3.extractor.a.p(statsCursor, "connectedTimestamp");
                    ArrayList statsRows = new ArrayList(statsCursor.getCount());
                    while (statsCursor.moveToNext()) {
                        statsRows.add(new VpnStatsEntity(statsCursor.getLong(statsIdIndex), statsCursor.getLong(inBytesIndex), statsCursor.getLong(outBytesIndex), statsCursor.getLong(connectedIndex)));
                    }
                    return statsRows;
                } finally {
                    statsCursor.close();
                }
        }
    }

    /**
     * Runs the write for types 0, 1, 2, 3 and 5 inside a transaction; any other type matches no
     * case and does nothing.
     */
    public final void execute() throws Exception {
        int taskType = this.taskType;
        Object payload = this.payload;
        Object target = this.target;
        switch (taskType) {
            case 0:
                StringBuilder builder = android.support.v4.media.session.a.s("DELETE FROM  NotificationsTable WHERE id IN (");
                List ids = (List) payload;
                // For ids [5, 9] this appends two placeholders, and the loop below binds 5 at
                // index 1 and 9 at index 2. An empty list adds no placeholders and binds nothing.
                StringUtil.appendPlaceholders(builder, ids.size());
                builder.append(")");
                BlockedNotificationDao notificationDao = (BlockedNotificationDao) target;
                SupportSQLiteStatement statement = notificationDao.database.compileStatement(builder.toString());
                int index = 1;
                // A null element in the list throws NullPointerException when it is unboxed.
                for (Long id : (List<Long>) ids) {
                    statement.bindLong(index, id.longValue());
                    index++;
                }
                ((BlockedNotificationDao) target).database.beginTransaction();
                // The statement is compiled and bound before the transaction begins, so only the
                // execution runs inside it. Because setTransactionSuccessful is skipped when
                // executeUpdateDelete throws, endTransaction in finally rolls the delete back.
                try {
                    statement.executeUpdateDelete();
                    ((BlockedNotificationDao) target).database.setTransactionSuccessful();
                    return;
                } finally {
                    notificationDao.database.endTransaction();
                }
            case 1:
                BlockedNotificationDao insertDao = (BlockedNotificationDao) target;
                // Types 2, 3 and 5 repeat this begin, insert, mark-success and end pattern with
                // their own DAOs.
                insertDao.database.beginTransaction();
                try {
                    ((BlockedNotificationDao) target).insertionAdapter.insert((NotificationEntity) payload);
                    ((BlockedNotificationDao) target).database.setTransactionSuccessful();
                    return;
                } finally {
                    insertDao.database.endTransaction();
                }
            case 2:
                SettingsDao settingsDao = (SettingsDao) target;
                settingsDao.database.beginTransaction();
                try {
                    ((SettingsDao) target).insertAdapter.insert((FilterWordEntity) payload);
                    ((SettingsDao) target).database.setTransactionSuccessful();
                    return;
                } finally {
                    settingsDao.database.endTransaction();
                }
            case 3:
                VpnLogDaoImpl vpnLogDaoImpl = (VpnLogDaoImpl) target;
                vpnLogDaoImpl.database.beginTransaction();
                try {
                    ((VpnLogDaoImpl) target).insertAdapter.insert((VpnLogEntity) payload);
                    ((VpnLogDaoImpl) target).database.setTransactionSuccessful();
                    return;
                } finally {
                    vpnLogDaoImpl.database.endTransaction();
                }
            case 5:
                VpnStatsDaoImpl vpnStatsDaoImpl = (VpnStatsDaoImpl) target;
                vpnStatsDaoImpl.database.beginTransaction();
                try {
                    ((VpnStatsDaoImpl) target).insertAdapter.insert((VpnStatsEntity) payload);
                    ((VpnStatsDaoImpl) target).database.setTransactionSuccessful();
                    return;
                } finally {
                    vpnStatsDaoImpl.database.endTransaction();
                }
        }
    }

    /**
     * Types 4 and 6 keep their RoomSQLiteQuery across calls and release it only here, when the
     * object is finalized, so repeated calls rerun the same query. Other types use the default
     * finalize.
     */
    @Override // java.lang.Object
    public final void finalize() throws Throwable {
        switch (this.taskType) {
            case 4:
            case 6:
                ((RoomSQLiteQuery) this.payload).release();
                break;
            default:
                super.finalize();
                break;
        }
    }

    /**
     * The branches differ only in whether they return the readRows list or null.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        switch (this.taskType) {
            case 0:
                execute();
                return null;
            case 1:
                execute();
                return null;
            case 2:
                execute();
                return null;
            case 3:
                execute();
                return null;
            case 4:
                return readRows();
            case 5:
                execute();
                return null;
            case 6:
                return readRows();
            default:
                execute();
                return null;
        }
    }
}
