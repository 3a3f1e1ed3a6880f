package com.app.adTranquilityPro.app.db;

import timber.log.Timber;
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
            Timber.Forest.e(e);
        }
        return versionCode;
    }

    public final SharedPreferences getSharedPreferences() {
        return preferences;
    }

    /** The backend token (see AuthInteractor); empty until the device is authorized. */
    public final String getToken() {
        String token = preferences.getString("key_token", "");
        return token == null ? "" : token;
    }

    /** The key the backend gave this device: its token. */
    public final String getAccessKey() {
        return getToken();
    }

    /**
     * The client the backend knows: the signed-in user's e-mail. Its callers treat it so: the main
     * screen checks the subscriptions of it (the e-mail check, the same one sign-in and the confirm
     * dialog make), the support e-mail request carries it as the address to answer, and the session
     * recorder falls back to the device id without it.
     */
    public final String getClientId() {
        return getUserEmail();
    }

    /** The plan id the last subscription sync stored (SubscriptionDb's "plan_id"). */
    public final String getStripePlanId() {
        String id = preferences.getString("plan_id", "");
        return id == null ? "" : id;
    }

    public final boolean isExcessNotified() {
        return preferences.getBoolean("notify_excess", false);
    }

    public final void setExcessNotified(boolean notified) {
        androidx.media3.extractor.a.f(preferences, new BooleanPrefWriter(5, notified));
    }
}
