// Stand-in for the Google Play services security ProviderInstaller, which can't run here: there is
// no provider to update, so it reports success on the main thread and logs it.
package com.google.android.gms.security;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class ProviderInstaller {
    private ProviderInstaller() {
    }

    public static void installIfNeededAsync(Context context, ProviderInstallListener listener) {
        Log.i("ProviderInstaller", "installIfNeededAsync: nothing to install here");
        // onProviderInstallFailed is never called here, and the context goes unused.
        new Handler(Looper.getMainLooper()).post(listener::onProviderInstalled);
    }

    public interface ProviderInstallListener {
        void onProviderInstalled();

        void onProviderInstallFailed(int errorCode, Intent recoveryIntent);
    }
}
