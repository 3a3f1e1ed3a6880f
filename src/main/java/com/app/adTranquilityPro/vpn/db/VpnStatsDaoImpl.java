/*
 * Room DAO for the vpn_stats traffic table. It builds an insertion adapter that maps
 * VpnStatsEntity to four columns, and a reusable DELETE statement. deleteAll runs that statement
 * inside a transaction and returns it to the shared statement afterwards.
 */
package com.app.adTranquilityPro.vpn.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class VpnStatsDaoImpl implements VpnStatsDao {
    public final  RoomDatabase database;
    public final  EntityInsertionAdapter<VpnStatsEntity> insertAdapter;
    public final  SharedSQLiteStatement deleteAdapter;

    public VpnStatsDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<VpnStatsEntity>(database) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite generates the row id; the bind
                // order below must match the column list.
                return "INSERT OR ABORT INTO `vpn_stats` (`id`,`inBytes`,`outBytes`,`connectedTimestamp`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, VpnStatsEntity entity) {
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.inBytes);
                statement.bindLong(3, entity.outBytes);
                statement.bindLong(4, entity.connectedTimestamp);
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM vpn_stats";
            }
        };
    }

    @Override
    public void deleteAll() {
        // Room throws here if the call comes from inside a coroutine-based Room transaction.
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteAdapter.acquire();
        // The outer finally releases the acquired statement even if the transaction throws, so
        // later calls can acquire it again.
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Without this mark, endTransaction rolls the delete back.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteAdapter.release(statement);
        }
    }

}
