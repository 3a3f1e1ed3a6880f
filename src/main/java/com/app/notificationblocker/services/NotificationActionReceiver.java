/*
 * Relays broadcasts to a running Notifications service. An instance of type 0 replaces the
 * service's filter words, and any other type starts a sweep of the active notifications. The
 * service creates one instance of each in onCreate.
 */
package com.app.notificationblocker.services;

import timber.log.Timber;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

    /** Type 0 receives updated filter words, any other type reacts to the CTA being enabled. */
    public final class NotificationActionReceiver extends BroadcastReceiver {
        public final int type;
        public final Notifications service;

        public NotificationActionReceiver(Notifications notifications, int type) {
            this.type = type;
            this.service = notifications;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            switch (this.type) {
                case 0: {
                    String[] array;
                    if (intent != null) {
                        array = intent.getStringArrayExtra("arg_words");
                    } else {
                        array = null;
                    }
                    // A missing intent or "arg_words" extra sets an empty array instead of null,
                    // so shouldBlock's word loops match nothing.
                    if (array == null) {
                        array = new String[0];
                    }
                    this.service.blockedWords = array;
                    return;
                }
                default: {
                    Runnable task = this.service::blockActiveNotifications;
                    // The sweep runs only while the listener is connected, and exceptions are
                    // logged instead of escaping onReceive.
                    if (this.service.listenerConnected) {
                        try {
                            task.run();
                        } catch (Exception e) {
                            Timber.Forest.e(e);
                        }
                    }
                    return;
                }
            }
        }

    }
