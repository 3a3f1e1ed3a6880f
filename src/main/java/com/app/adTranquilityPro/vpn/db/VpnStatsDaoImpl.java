package com.app.adTranquilityPro.vpn.db;

import androidx.room.a0;
import androidx.work.impl.model.v;

public final class VpnStatsDaoImpl implements VpnStatsDao {
    public final  a0 database;
    public final  androidx.work.impl.model.b insertAdapter;
    public final  v deleteAdapter;

    public VpnStatsDaoImpl(a0 database) {
        this.database = database;
        // The trailing numbers pick the stats entity for the shared adapter types.
        this.insertAdapter = new androidx.work.impl.model.b(this, database, 10);
        this.deleteAdapter = new v(this, database, 2);
    }

}
