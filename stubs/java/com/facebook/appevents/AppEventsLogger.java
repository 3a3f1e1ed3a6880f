// Stand-in for the Facebook app events logger, which can't run here: keeps every logged event in
// memory and logs it.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppEventsLogger {
    /** Events logged in this process, name and parameters (a copy), read back by tests. */
    public static final List<Pair<String, Bundle>> LOGGED_EVENTS = new CopyOnWriteArrayList<>();

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        logEvent(eventName, null);
    }

    public void logEvent(String eventName, Bundle parameters) {
        Bundle copy = parameters == null ? null : new Bundle(parameters);
        LOGGED_EVENTS.add(Pair.create(eventName, copy));
        Log.i("AppEventsLogger", "event " + eventName + " " + copy);
    }
}
