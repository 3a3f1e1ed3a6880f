package com.app.adTranquilityPro.vpn.db;

import androidx.room.a0;

public final class VpnLogDaoImpl implements VpnLogDao {
    public final a0 database;
    public final androidx.work.impl.model.b insertAdapter;

    public VpnLogDaoImpl(a0 database) {
        this.database = database;
        // The trailing 9 selects which entity the shared insert adapter writes.
        this.insertAdapter = new androidx.work.impl.model.b(this, database, 9);
    }

}
