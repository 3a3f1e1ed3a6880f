/*
 * Holds the app context and a Gson-backed ContentFileStore whose file sits in the external cache
 * directory under a fixed preferences name.
 */
package com.app.adTranquilityPro.app.db;

import android.content.Context;

import java.io.File;

import com.google.gson.Gson;

public final class AppDao {
    public final Context context;
    public final ContentFileStore store;

    public AppDao(Context context, Gson gson) {
        this.context = context;
        // The file is given as a lambda, so its path is computed only when the store invokes it.
        this.store = new ContentFileStore(gson, this.context, () -> new File(this.context.getExternalCacheDir(), "com_app_adtranquilitypro_preferences"));
    }


}
