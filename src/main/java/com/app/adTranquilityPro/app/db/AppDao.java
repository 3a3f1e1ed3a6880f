package com.app.adTranquilityPro.app.db;

import android.content.Context;

import androidx.datastore.core.a0;

import com.google.gson.n;

public final class AppDao {
    public final Context context;
    public final ContentFileStore store;

    public AppDao(Context context,n gson) {
        this.context = context;
        // The store is created once per AppDao and is given this instance's context.
        this.store = new ContentFileStore(gson, this.context, new a0(8,this));
    }


}
