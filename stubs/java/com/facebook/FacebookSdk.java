// Stand-in for the Facebook SDK core, which can't run here: keeps the auto-log switch it is given
// and logs it.
package com.facebook;

import android.util.Log;

public final class FacebookSdk {
    private static volatile boolean autoLogAppEventsEnabled = true;

    private FacebookSdk() {
    }

    public static void setAutoLogAppEventsEnabled(boolean flag) {
        autoLogAppEventsEnabled = flag;
        Log.i("FacebookSdk", "auto log app events: " + flag);
    }

    public static boolean getAutoLogAppEventsEnabled() {
        return autoLogAppEventsEnabled;
    }
}
