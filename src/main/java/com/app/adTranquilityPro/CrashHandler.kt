package com.app.adTranquilityPro

import timber.log.Timber
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.DeadObjectException
import com.app.adTranquilityPro.app.db.LongPrefWriter
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

/**
 * Installed as the uncaught-exception handler; it records the crash, may schedule a relaunch, and
 * ends the process with exit code 2.
 */
class CrashHandler(val app: AdTranquilityApp) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, e: Throwable) {
        Timber.e(e, "Got an uncaught exception")
        // Read the previous crash time before it is overwritten below; -1 means no crash has been
        // stored yet, which makes the elapsed time huge.
        val lastException = app.getRepository().preferencesHolder.preferences.getLong("pref_last_crash_time", -1)
        androidx.media3.extractor.a.f(app.getRepository().preferencesHolder.preferences, LongPrefWriter(0, System.currentTimeMillis()))
        // Example: a previous crash at 10,000 ms and this one at 15,000 ms gives 5,000 ms, which
        // is 5 seconds and counts as a repeat crash.
        val timeElapsed = System.currentTimeMillis() - lastException
        // A crash within a few seconds of the previous one is recorded wrapped and the app is not restarted
        if (TimeUnit.MILLISECONDS.toSeconds(timeElapsed) <= 6) {
            app.recordCrash(RepeatedCrashException(e))
            exitProcess(2)
        } else
            app.recordCrash(e)
        // Dead-object failures are recorded but never trigger a relaunch; the process ends
        // without scheduling one.
        if (e is DeadObjectException || e.cause is DeadObjectException)
            exitProcess(2)
        val intent2 = app.packageManager.getLaunchIntentForPackage(app.packageName)
        // The launch intent's flags are reused below as the PendingIntent flags, so the flag set
        // here also decides how the PendingIntent is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) intent2?.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        val mPendingIntentId = 0
        var mPendingIntent: PendingIntent?
        mPendingIntent = intent2?.let {
            PendingIntent.getActivity(
                app.applicationContext,
                mPendingIntentId,
                it,
                intent2.flags
            )
        }

        val mgr = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // relaunch the app one second later
        if (mPendingIntent != null) {
            // RTC uses wall-clock time and does not wake the device, so the relaunch may be
            // delayed while the device sleeps.
            mgr[AlarmManager.RTC, System.currentTimeMillis() + 1000] = mPendingIntent
        }
        exitProcess(2)
    }
}

/** Wraps a crash that came within a few seconds of the previous one. */
class RepeatedCrashException(cause: Throwable) : RuntimeException(cause)
