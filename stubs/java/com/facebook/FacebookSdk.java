// Stand-in for the Facebook SDK core, which can't run here: logs the auto-log switch it is given.
package com.facebook;

import android.util.Log;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static void setAutoLogAppEventsEnabled(boolean flag) {
        // The flag is not kept.
        Log.i("FacebookSdk", "auto log app events: " + flag);
    }
}
