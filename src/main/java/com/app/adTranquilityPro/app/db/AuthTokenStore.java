package com.app.adTranquilityPro.app.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

public final class AuthTokenStore {
    public final Context context;



    public final SharedPreferences preferences;

    public AuthTokenStore(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("com_app_adtranquilitypro_preferences", Context.MODE_PRIVATE);
    }

    public final String getUserEmail() {
        // Never returns null: a missing key or a null result both become the empty string.
        String string = preferences.getString("user_email", "");
        if (string == null) {
            string = "";
        }
        return string;
    }

    public final int getVersionCode() {
        Context context = this.context;
        int versionCode = 0;
        // Returns 0 when the package lookup fails. The exception is logged, not rethrown.
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            timber.log.c.a.e(e);
        }
        return versionCode;
    }
}
