package com.app.adTranquilityPro.settingsmain.db;

import androidx.room.a0;
import androidx.work.impl.model.v;

public final class SettingsDao {
    public final a0 database;
    public final androidx.work.impl.model.b insertAdapter;
    public final v deleteAdapter;

    public SettingsDao(a0 database) {
        this.database = database;
        // The numbers passed here pick which adapter variant the shared class implements.
        insertAdapter = new androidx.work.impl.model.b(this, database, 8);
        deleteAdapter = new v(this, database, 1);
    }
}
