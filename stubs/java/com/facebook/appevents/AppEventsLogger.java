// Stand-in for the Facebook app events logger, which can't run here: the app makes one and logs
// nothing through it.
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {
    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        // The context is ignored here.
        return new AppEventsLogger();
    }
}
