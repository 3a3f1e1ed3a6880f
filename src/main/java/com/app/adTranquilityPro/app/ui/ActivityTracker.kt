/*
 * Keeps a reference to the most recently started activity by registering lifecycle callbacks on
 * the application when constructed. Only onActivityStarted does anything, so the field is
 * overwritten on every start and is never cleared when an activity stops or is destroyed.
 */
package com.app.adTranquilityPro.app.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

class ActivityTracker(context: Context) {

    private val callbacks = object : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) = Unit

        override fun onActivityStarted(activity: Activity) {
            this@ActivityTracker.activity = activity
        }

        override fun onActivityResumed(activity: Activity) =
            Unit

        override fun onActivityPaused(activity: Activity) = Unit

        override fun onActivityStopped(activity: Activity) = Unit

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) = Unit

        override fun onActivityDestroyed(activity: Activity) = Unit
    }

    /**
     * Null until the first activity start after this tracker is constructed, and set only from the
     * start callback above.
     */
    var activity: Activity? = null

    /**
     * Registration happens once per instance and needs the context's applicationContext to be an
     * Application, or the cast throws.
     */
    init {
        (context.applicationContext as Application)
            .registerActivityLifecycleCallbacks(callbacks)
    }
}
