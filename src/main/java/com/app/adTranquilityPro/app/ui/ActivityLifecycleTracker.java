/*
 * Runs every Activity lifecycle callback through a switch on kind, so one class serves four
 * unrelated listeners whose object lives in target. Kind 0 keeps ActivityTracker.activity set to
 * the last created or resumed activity and clears it on pause. Kind 1 forwards each event, wrapped
 * in an n1 or p1 object, to the d1 in target. Kind 2 works on the m5 in target: referral parsing
 * on creation, timed work on pause and resume, and per-activity entries saved into outgoing state
 * and dropped on destroy. Any other kind reads notification analytics data from each launching
 * Intent held in its weak set.
 */
package com.app.adTranquilityPro.app.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.cloudmessaging.h;
import com.google.android.gms.internal.measurement.d1;
import com.google.android.gms.internal.measurement.k1;
import com.google.android.gms.internal.measurement.n1;
import com.google.android.gms.internal.measurement.p1;
import com.google.android.gms.measurement.internal.b6;
import com.google.android.gms.measurement.internal.c6;
import com.google.android.gms.measurement.internal.c7;
import com.google.android.gms.measurement.internal.d6;
import com.google.android.gms.measurement.internal.m5;
import com.google.android.gms.measurement.internal.p;
import com.google.android.gms.measurement.internal.p6;
import com.google.android.gms.measurement.internal.r6;
import com.google.android.gms.measurement.internal.x4;
import com.google.android.play.core.appupdate.n;
import com.google.firebase.crashlytics.internal.model.m0;
import com.google.firebase.g;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final int kind;
/**
 * Its type depends on kind and it is cast on every callback: ActivityTracker for 0, d1 for 1, m5
 * for 2, a Set of Intents otherwise. A mismatched pair fails with ClassCastException at the first
 * callback that casts.
 */
public final Object target;

    public ActivityLifecycleTracker(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }// 0=ActivityTracker, 1=measurement callbacks, 2=app measurement, other=Firebase Messaging

    /**
     * Creates the weak-keyed Set the default branch needs. An entry drops out once its Intent is
     * no longer referenced elsewhere, so the set does not keep old intents alive.
     */
    public ActivityLifecycleTracker() {
        this.kind = 3; // Firebase Messaging
        this.target = Collections.newSetFromMap(new WeakHashMap<>());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        switch (this.kind) {
            case 0: {
                m0.q(activity, "activity");
                ActivityTracker tracker = (ActivityTracker) this.target;
                // Created and resumed both set the field and paused clears it, so it is null
                // between a pause and the next resume.
                tracker.activity = activity;
                break;
            }
            case 1: {
                d1 callback = (d1) this.target;
                // Kind 1 passes one object per event to target.b. Created and saved state use n1;
                // the other events use p1, tagged 0 resumed, 1 started, 2 stopped, 3 paused and 4
                // destroyed.
                callback.b(new n1(this, bundle, activity));
                break;
            }
            case 2: {
                try {
                    m5 service = (m5) this.target;
                    service.i().o.c("onActivityCreated");
                    Intent intent = activity.getIntent();
                    if (intent != null) {
                        Uri data = intent.getData();
                        // Falls back to the referral_url extra only when the data URI is missing
                        // or not hierarchical. Example: no data plus an extra holding a
                        // hierarchical URL parses that URL, and an empty extra sets data to null.
                        // A non-hierarchical data URI with no extras stays as it is and fails the
                        // check below.
                        if (data == null || !data.isHierarchical()) {
                            Bundle extras = intent.getExtras();
                            if (extras != null) {
                                String str = extras.getString("com.android.vending.referral_url");
                                data = !TextUtils.isEmpty(str) ? Uri.parse(str) : null;
                            }
                        }
                        if (data != null && data.isHierarchical()) {
                            m5 svc = (m5) this.target;
                            svc.r();
                            // bundle == null is true for a fresh creation and false when the
                            // activity is restored from saved state; the referrer query parameter
                            // is null when absent.
                            String str = (c7.Z(intent)) ? "gs" : "auto";
                            String queryParameter = data.getQueryParameter("referrer");
                            svc.c().B(new h(this, bundle == null, data, str, queryParameter));
                        }
                    }
                } catch (RuntimeException e) {
                    // Only RuntimeException is caught, so a bad referral value is logged rather
                    // than thrown out of the lifecycle callback.
                    m5 svc2 = (m5) this.target;
                    svc2.i().g_2.b(e, "Throwable caught in onActivityCreated");
                } finally {
                    m5 svc3 = (m5) this.target;
                    // Runs after success or failure alike, so w().E sees every creation even when
                    // referral handling threw.
                    svc3.w().E(activity, bundle);
                }
                break;
            }

            default: {
                Intent intent = activity.getIntent();
                if (intent != null) {
                    Set cache = (Set) this.target;
                    // add returns false for an Intent already in the set, so the analytics below
                    // run once per Intent object while it stays there.
                    if (cache.add(intent)) {
                        Bundle intentBundle;
                        try {
                            // Reading extras can throw RuntimeException, for example while
                            // unparcelling; that is logged and treated as no analytics data.
                            intentBundle = intent.getExtras();
                            if (intentBundle != null) {
                                intentBundle = intentBundle.getBundle("gcm.n.analytics_data");
                            } else {
                                intentBundle = null;
                            }
                        } catch (RuntimeException r) {
                            intentBundle = null;
                            String str = "Failed trying to get analytics data from Intent extras.";
                            android.util.Log.w("FirebaseMessaging", str, r);
                        }
                        // Only bundles whose google.c.a.e equals "1" count; "1".equals also
                        // handles a missing value. Example: {google.c.a.e:"1", google.c.a.tc:"1",
                        // google.c.a.c_id:"spring"} logs _cmp with campaign spring, source
                        // Firebase and medium notification.
                        if (intentBundle != null && "1".equals(intentBundle.getString("google.c.a.e"))) {
                            String string2 = intentBundle.getString("google.c.a.tc");
                            if ("1".equals(string2)) {
                                Object rawObj = g.c().b(com.google.firebase.analytics.connector.a.class);
                                if (android.util.Log.isLoggable("FirebaseMessaging", 3)) {
                                    android.util.Log.d("FirebaseMessaging", "Received event with track-conversion=true. Setting user property and reengagement event");
                                }
                                // When the connector lookup returns null, only a warning is
                                // logged; the _no step below still runs.
                                if (rawObj != null) {
                                    String str = intentBundle.getString("google.c.a.c_id");
                                    com.google.firebase.analytics.connector.b analytics = (com.google.firebase.analytics.connector.b) rawObj;
                                    if (!com.google.firebase.analytics.connector.internal.a.c.contains("fcm")) {
                                        ((d1) analytics.a_3.b).b(new k1((d1) analytics.a_3.b, str));
                                    }
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putString("source", "Firebase");
                                    bundle2.putString("medium", "notification");
                                    bundle2.putString("campaign", str);
                                    analytics.a("fcm", "_cmp", bundle2);
                                } else {
                                    String msg = "Unable to set user property for conversion tracking:  analytics library is missing";
                                    android.util.Log.w("FirebaseMessaging", msg);
                                }
                            } else if (android.util.Log.isLoggable("FirebaseMessaging", 3)) {
                                android.util.Log.d("FirebaseMessaging", "Received event with track-conversion=false. Do not set user property");
                            }
                            // Runs for every bundle that passed the google.c.a.e check, whether or
                            // not track-conversion was "1".
                            n.u(intentBundle, "_no");
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        switch (this.kind) {
            case 0: {
                m0.q(activity, "activity");
                ActivityTracker tracker = (ActivityTracker) this.target;
                tracker.activity = null;
                break;
            }
            case 1: {
                d1 callback = (d1) this.target;
                callback.b(new p1(this, activity, 3));
                break;
            }
            case 2: {
                m5 service = (m5) this.target;
                b6 b = service.w();
                // l and i change together under b.m; onActivityResumed takes the same lock for its
                // changes.
                synchronized (b.m) {
                    b.l = false;
                    b.i = true;
                }
                b.g().getClass();
                // The pause time is read once here, with elapsedRealtime so wall-clock changes do
                // not affect it, and passed into the posted object.
                long elapsed = SystemClock.elapsedRealtime();
                // Only when G() is true is d first copied to e and the activity's c6 from
                // I(activity) passed on; either way d ends as null.
                if (!b.o().G()) {
                    b.d = null;
                    b.c().B(new com.facebook.appevents.internal.c(b, elapsed, 2));
                } else {
                    c6 screen = b.I(activity);
                    b.e = b.d;
                    b.d = null;
                    b.c().B(new com.facebook.appevents.internal.b(b, screen, elapsed));
                }
                p6 r = ((m5) this.target).y();
                r.g().getClass();
                long elapsed2 = SystemClock.elapsedRealtime();
                // The y() object gets tag 0 here and tag 1 on resume, each with its own
                // elapsedRealtime reading.
                r.c().B(new r6(r, elapsed2, 0));
                break;
            }
            default: {
                // Only a finishing activity releases its Intent. One paused without finishing
                // keeps its Intent in the set, so that Intent object is not handled again.
                if (activity.isFinishing()) {
                    ((Set) this.target).remove(activity.getIntent());
                }
                break;
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        switch (this.kind) {
            case 0: {
                m0.q(activity, "activity");
                ActivityTracker tracker = (ActivityTracker) this.target;
                tracker.activity = activity;
                break;
            }
            case 1: {
                d1 callback = (d1) this.target;
                callback.b(new p1(this, activity, 0));
                break;
            }
            case 2: {
                m5 service = (m5) this.target;
                p6 r = service.y();
                r.g().getClass();
                long currentTime = SystemClock.elapsedRealtime();
                r.c().B(new r6(r, currentTime, 1));
                service = (m5) this.target;
                b6 b6Obj = service.w();
                synchronized (b6Obj.m) {
                    b6Obj.l = true;
                    if (activity != b6Obj.h) {
                        // The nested synchronized on the same b6Obj.m is reentrant for this
                        // thread, so it does not deadlock. Resuming the activity already held in h
                        // skips this block and leaves h and i unchanged.
                        synchronized (b6Obj.m) {
                            b6Obj.h = activity;
                            b6Obj.i = false;
                        }
                        if (b6Obj.o().G()) {
                            b6Obj.j = null;
                            b6Obj.c().B(new d6(b6Obj, 1));
                        }
                    }
                }
                // This branch runs outside the lock and on every resume, including a repeat resume
                // of the same activity.
                if (!b6Obj.o().G()) {
                    b6Obj.d = b6Obj.j;
                    b6Obj.c().B(new d6(b6Obj, 0));
                } else {
                    b6Obj.F(activity, b6Obj.I(activity), false);
                    p r2 = ((x4) b6Obj.b_2).m();
                    r2.g().getClass();
                    long elapsed2 = SystemClock.elapsedRealtime();
                    r2.c().B(new com.facebook.appevents.internal.c(r2, elapsed2, 1));
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        switch (this.kind) {
            case 0: {
                m0.q(activity, "activity");
                m0.q(bundle, "outState");
                break;
            }
            case 1: {
                com.google.android.gms.internal.measurement.q0 saved = new com.google.android.gms.internal.measurement.q0();
                d1 callback = (d1) this.target;
                callback.b(new n1(this, activity, saved));
                // Whatever saved.d(50L) returns is merged into the outgoing bundle; a null result
                // leaves the bundle untouched.
                Bundle result = saved.d(50L);
                if (result != null) {
                    bundle.putAll(result);
                }
                break;
            }
            case 2: {
                m5 service = (m5) this.target;
                b6 b6Obj = service.w();
                if (b6Obj.o().G()) {
                    // Writes nothing unless G() is true, the bundle exists and g_2 holds an entry
                    // for this activity. That entry is the one onActivityDestroyed removes.
                    if (bundle != null) {
                        c6 cached = (c6) b6Obj.g_2.get(activity);
                        if (cached != null) {
                            Bundle screenBundle = new Bundle();
                            screenBundle.putLong("id", cached.c);
                            screenBundle.putString("name", cached.a);
                            screenBundle.putString("referrer_name", cached.b);
                            bundle.putBundle("com.google.app_measurement.screen_service", screenBundle);
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        switch (this.kind) {
            case 0: {
                m0.q(activity, "activity");
                // Kind 0 keeps no state for start, stop or destroy; only created, resumed and
                // paused change the tracker.
                break;
            }
            case 1: {
                d1 callback = (d1) this.target;
                callback.b(new p1(this, activity, 1));
                break;
            }
            // Kinds 2 and above do nothing on start; the same holds on stop.
            default:
                break;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        switch (this.kind) {
            case 0: {
                m0.q(activity, "activity");
                break;
            }
            case 1: {
                d1 callback = (d1) this.target;
                callback.b(new p1(this, activity, 2));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        switch (this.kind) {
            case 0: {
                m0.q(activity, "activity");
                break;
            }
            case 1: {
                d1 callback = (d1) this.target;
                callback.b(new p1(this, activity, 4));
                break;
            }
            case 2: {
                m5 service = (m5) this.target;
                b6 b = service.w();
                synchronized (b.m) {
                    // Clears h only when it still holds this activity, so an activity resumed
                    // since then stays recorded.
                    if (activity == b.h) {
                        b.h = null;
                    }
                }
                if (b.o().G()) {
                    // Removed only when G() is true, the same condition under which
                    // onActivitySaveInstanceState reads g_2.
                    b.g_2.remove(activity);
                }
                break;
            }
            default:
                break;
        }
    }
}
