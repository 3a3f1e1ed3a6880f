// Stand-in for the Galdelia analytics SDK (its main class, under the minified name the app calls),
// which can't be had here: one instance per process, started once; it keeps every tracked event in
// a list and logs it.
package com.galdelia.android;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class d {
    private static final String TAG = "Galdelia";
    private static d instance;

    /** Events tracked in this process, read back by tests. */
    public final List<Event> trackedEvents = new CopyOnWriteArrayList<>();
    private volatile boolean started;

    private d() {
    }

    /** The process-wide instance; later calls get the first one and their key is ignored. Null without a key. */
    public static synchronized d getInstance(Context context, String apiKey) {
        if (apiKey == null) {
            return null;
        }
        if (instance == null) {
            instance = new d();
            Log.i(TAG, "instance created");
        }
        return instance;
    }

    /** Starts the SDK; later calls do nothing. */
    public void j() {
        if (!started) {
            started = true;
            Log.i(TAG, "started");
        }
    }

    /** Tracks an event by name. */
    public void k(String name) {
        track(new Event(name, null));
    }

    /** Tracks an event with an integer value. */
    public void l(int value, String name) {
        track(new Event(name, String.valueOf(value)));
    }

    /** Tracks an event with a text value. */
    public void m(String name, String value) {
        track(new Event(name, value));
    }

    private void track(Event event) {
        trackedEvents.add(event);
        Log.i(TAG, "event " + event.name + (event.value == null ? "" : " = " + event.value));
    }

    /** One tracked event: its name and value (null when tracked by name only). */
    public static final class Event {
        public final String name;
        public final String value;

        Event(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}
