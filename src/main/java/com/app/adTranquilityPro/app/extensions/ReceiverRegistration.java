/*
 * One flag tracks whether the receiver is registered, so a repeated register or unregister does
 * nothing. Both methods are synchronized on this object, keeping the flag and the system
 * registration in step across threads.
 */
package com.app.adTranquilityPro.app.extensions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/**
 * A runtime receiver's registration for its one action, not exported: registered at most once,
 * unregistered only while registered (the app registers them as it comes to the foreground and
 * unregisters them as it leaves).
 */
public final class ReceiverRegistration {
    private final BroadcastReceiver receiver;
    private final String action;
    private boolean registered;

    public ReceiverRegistration(BroadcastReceiver receiver, String action) {
        this.receiver = receiver;
        this.action = action;
    }

    public synchronized void register(Context context) {
        if (!registered) {
            // Not exported, so other apps' broadcasts don't reach the receiver.
            ContextCompat.registerReceiver(context, receiver, new IntentFilter(action), ContextCompat.RECEIVER_NOT_EXPORTED);
            registered = true;
        }
    }

    public synchronized void unregister(Context context) {
        if (registered) {
            // Unregistering a receiver that isn't registered throws IllegalArgumentException,
            // which the flag check avoids.
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }
}
