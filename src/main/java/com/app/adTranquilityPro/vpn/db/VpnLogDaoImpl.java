/*
 * Room DAO for the vpn_log table. getLogEntries wraps a newest-first SELECT in an RxJava Flowable,
 * which Room runs again whenever vpn_log is invalidated. An insertion adapter is also built that
 * maps VpnLogEntity fields to the table's three columns.
 */
package com.app.adTranquilityPro.vpn.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.app.adTranquilityPro.notificationblocker.db.DeleteNotificationsCall;

import java.util.List;
import java.util.concurrent.Callable;

public final class VpnLogDaoImpl implements VpnLogDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<VpnLogEntity> insertAdapter;

    public VpnLogDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<VpnLogEntity>(database) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new row id; any
                // other id is inserted as given, and OR ABORT fails the statement if that id
                // already exists.
                return "INSERT OR ABORT INTO `vpn_log` (`id`,`systemTimeMillis`,`message`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, VpnLogEntity entity) {
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.systemTimeMillis);
                // Bind indexes must follow the column list in the query: id, systemTimeMillis,
                // message.
                statement.bindString(3, entity.message);
            }
        };
    }

    @Override
    public io.reactivex.Flowable<List<VpnLogEntity>> getLogEntries() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM vpn_log ORDER BY systemTimeMillis DESC", 0);
        // The shared Room callable reads vpn_log rows for kind 4 and releases the query when collected.
        Callable<List<VpnLogEntity>> read = (Callable) new DeleteNotificationsCall(this, 4, query);
        // false means the read does not run inside a transaction; the table array names the
        // invalidations that trigger a new emission.
        return RxRoom.createFlowable(database, false, new String[]{"vpn_log"}, read);
    }

}
