/*
 * Uses Android's early provider attachment during process start to begin recording before the
 * app's own code runs. attachInfo reads a saved ANR flag. When no flag is set, it records
 * coldStartTime, initializes the RecordingController singleton and logs a COLD launch, then
 * finishes the normal provider attachment. Every data operation is a stub returning null, 0 or
 * false, so the provider serves no content.
 */
package com.tordaza.provider;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import com.tordaza.services.recording.RecordingController;
import com.tordaza.utilities.LaunchTracker;

public class UEContentProvider extends ContentProvider {
    /**
     * Wall-clock milliseconds at provider attachment; stays 0 when the ANR flag is set or the
     * context is not an Application.
     */
    public static long coldStartTime;

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Cursor query(Uri uri, String[] strArr, String str, String[] strArr2,
                              String str2) {
        return null;
    }

    @Override
    public final int delete(Uri uri, String str, String[] strArr) {
        return 0;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public final boolean onCreate() {
        return false;
    }

    @Override
    public final int update(Uri uri, ContentValues contentValues, String str,
                            String[] strArr) {
        return 0;
    }

    @Override
    public final void attachInfo(Context context, ProviderInfo providerInfo) {
        try {
            Context applicationContext = context.getApplicationContext();
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("TordaZa", 0);
            boolean anrOccurredInPreviousSession = sharedPreferences.getBoolean("doesANROccurred", false);
            // Recording is only started at process start when no ANR has been flagged
            if ((applicationContext instanceof Application) && !anrOccurredInPreviousSession) {
                coldStartTime = System.currentTimeMillis();
                RecordingController.getInstance().initialize(applicationContext);
                LaunchTracker.trackLaunch(context, "COLD");
            }
            // Runs whether or not recording was started, but is skipped if an earlier step in the
            // try block throws.
            super.attachInfo(context, providerInfo);
        } catch (Exception | Error e) {
            // Any Exception or Error is printed and not rethrown, so process startup continues.
            e.printStackTrace();
        }
    }
}
