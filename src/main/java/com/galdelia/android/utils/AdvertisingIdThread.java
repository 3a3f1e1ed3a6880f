/*
 * Runs advertising id retrieval on its own thread: run passes the holder's d field, cast to
 * Context, to AdvertisingParams.retrieveAdvertisingId and stores the result in the info holder's
 * b_2 field.
 */
package com.galdelia.android.utils;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.view.h;

import com.galdelia.android.params.AdvertisingParams;

public final class AdvertisingIdThread extends Thread {
    public final h contextHolder;
    public final com.google.android.gms.gcm.a infoHolder;

    public AdvertisingIdThread(h contextHolder, com.google.android.gms.gcm.a infoHolder) {
        super();

        this.contextHolder = contextHolder;
        this.infoHolder = infoHolder;
    }

    @Override
    public void run() {
        Log.d("GaldeliaStartup", "Starting advertising id retrieval");

        try {
            // An exception is only printed, leaving b_2 unchanged, and the completion log still
            // runs.
            this.infoHolder.b_2 = AdvertisingParams.retrieveAdvertisingId(((Context)this.contextHolder.d));
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        Log.d("GaldeliaStartup", "Completed advertising id retrieval");
    }
}
