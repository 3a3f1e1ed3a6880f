/*
 * A Timber tree that AnalyticsTracker's constructor builds with the tracker itself, so reports go
 * back through that tracker. log only filters the call and launches a NonFatalCrashEventLambda on
 * the tracker's scope.
 */
package com.app.adTranquilityPro.analytics.domain;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import com.google.firebase.crashlytics.internal.model.m0;

import timber.log.Timber;

/**
 * Forwards Timber error logs that carry a throwable with a message to the analytics tracker.
 */
public final class CrashlyticsTree extends Timber.Tree {
    public final AnalyticsTracker tracker;

    public CrashlyticsTree(AnalyticsTracker tracker) {
        super();
        this.tracker = tracker;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        m0.q(message, "message");
        // Any priority other than 6 returns here, before the throwable is even looked at.
        if (priority != 6) return;
        AnalyticsTracker analyticsTracker = this.tracker;
        analyticsTracker.getClass();
        // A null throwable, a null message or an empty message each end the call; for example
        // e(new RuntimeException()) carries a null message and is dropped.
        if (t == null) return;
        String message2 = t.getMessage();
        if (message2 == null) return;
        if (message2.length() <= 0) return;
        NonFatalCrashEventLambda crashEventEmitter = new NonFatalCrashEventLambda(analyticsTracker, t);
        BuildersKt.launch(analyticsTracker.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, crashEventEmitter);
    }
}
