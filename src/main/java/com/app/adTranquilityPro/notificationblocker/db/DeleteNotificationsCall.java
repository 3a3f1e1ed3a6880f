package com.app.adTranquilityPro.notificationblocker.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.j;
import androidx.room.d0;
import androidx.work.impl.h0;

import com.app.adTranquilityPro.billing.domain.BillingHelper;
import com.app.adTranquilityPro.settingsmain.db.FilterWordEntity;
import com.app.adTranquilityPro.settingsmain.db.SettingsDao;
import com.app.adTranquilityPro.vpn.db.VpnLogDaoImpl;
import com.app.adTranquilityPro.vpn.db.VpnLogEntity;
import com.app.adTranquilityPro.vpn.db.VpnStatsDaoImpl;
import com.app.adTranquilityPro.vpn.db.VpnStatsEntity;
import com.facebook.appevents.o;
import com.facebook.appevents.r;
import com.facebook.b0;
import com.facebook.c0;
import com.facebook.g0;
import com.facebook.internal.e0;
import com.facebook.n;
import com.facebook.u;
import com.facebook.z;
import com.google.android.gms.internal.measurement.q4;
import com.google.android.gms.internal.measurement.u8;
import com.google.android.gms.measurement.internal.a7;
import com.google.android.gms.measurement.internal.d7;
import com.google.android.gms.measurement.internal.e7;
import com.google.android.gms.measurement.internal.g5;
import com.google.android.gms.measurement.internal.h5;
import com.google.android.gms.measurement.internal.k;
import com.google.android.gms.measurement.internal.n4;
import com.google.android.gms.measurement.internal.y4;
import com.google.android.gms.measurement.internal.z6;
import com.google.android.gms.tasks.p;
import com.google.firebase.crashlytics.internal.common.h;
import com.google.firebase.crashlytics.internal.common.q;
import com.google.firebase.crashlytics.internal.common.t;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one of several unrelated jobs picked by taskType. target and payload are cast to a
 * different type in each case, so a mismatched pair fails with ClassCastException when the task
 * runs, not when it is built.
 */
public final class DeleteNotificationsCall implements Callable {
    // Selects which of the bundled tasks call() runs.
    public final int taskType;
    public final Object target;
    public final Object payload;

    public DeleteNotificationsCall(Object target, int taskType, Object payload) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Fixes the task to type 7 with no payload, and target must be a Context. Type 7 later reads
     * target as a Context when it flushes.
     */
    public DeleteNotificationsCall(Context context) {
        this.taskType = 7;
        this.payload = null;
        this.target = context;
    }

    /**
     * Serves type 13 and every type that call() doesn't list. Type 13 needs a Boolean payload, and
     * any other type needs a t target with an h0 payload.
     */
    public final p handleCrashReports() {
        p result;
        int taskType = this.taskType;
        Object payload = this.payload;
        Object target = this.target;
        switch (taskType) {
            case 13:
                Boolean send = (Boolean) payload;
                com.google.firebase.crashlytics.internal.c logger = com.google.firebase.crashlytics.internal.c.a;
                // With false, cached reports are removed and an already-finished task with a null
                // result comes back. With true, the returned task is chained onto target's pending
                // task on the core's executor.
                if (!send.booleanValue()) {
                    logger.g("Deleting cached crash reports...");
                    q crashlyticsCore = (q) ((retrofit2.adapter.rxjava3.f) target).c_2;
                    h fileFilter = q.r;
                    // The return value of delete() is ignored, so a file that can't be removed
                    // stays without any error.
                    for (File file : (List<File>) com.google.firebase.crashlytics.internal.persistence.b.m(((File) crashlyticsCore.g_2.c_2).listFiles(fileFilter))) {
                        file.delete();
                    }
                    com.google.firebase.crashlytics.internal.persistence.b fileStore = ((com.google.firebase.crashlytics.internal.persistence.a) ((q) ((retrofit2.adapter.rxjava3.f) target).c_2).m.c_2).b_2;
                    // The three directories of the file store are cleared one after another, and
                    // each listFiles() result goes through b.m before it is handed on.
                    com.google.firebase.crashlytics.internal.persistence.a.a(com.google.firebase.crashlytics.internal.persistence.b.m(((File) fileStore.e).listFiles()));
                    com.google.firebase.crashlytics.internal.persistence.a.a(com.google.firebase.crashlytics.internal.persistence.b.m(((File) fileStore.f).listFiles()));
                    com.google.firebase.crashlytics.internal.persistence.a.a(com.google.firebase.crashlytics.internal.persistence.b.m(((File) fileStore.g_2).listFiles()));
                    ((q) ((retrofit2.adapter.rxjava3.f) target).c_2).q.c(null);
                    result = io.reactivex.rxjava3.core.g.w(null);
                } else {
                    logger.c("Sending cached crash reports...", null);
                    boolean tokenValid = ((Boolean) payload).booleanValue();
                    q core = (q) ((retrofit2.adapter.rxjava3.f) target).c_2;
                    if (tokenValid) {
                        core.b_2.h.c(null);
                        Executor executor = (Executor) core.e.a_3;
                        result = ((com.google.android.gms.tasks.h) ((retrofit2.adapter.rxjava3.f) target).b).i(executor, new q4(this, executor, 0));
                    } else {
                        core.b_2.getClass();
                        throw new IllegalStateException("An invalid data collection token was used.");
                    }
                }
                return result;
            default:
                return t.a((t) target, (h0) payload);
        }
    }

    /**
     * Serves type 4, which reads VPN log rows, and every other type, which reads VPN stats rows.
     * The result is never null: a query with no rows gives an empty list.
     */
    public final ArrayList readRows() {
        int taskType = this.taskType;
        Object payload = this.payload;
        Object target = this.target;
        switch (taskType) {
            case 4:
                Cursor cursor = com.facebook.applinks.b.o(((VpnLogDaoImpl) target).database, (d0) payload);
                try {
                    // Column indexes are looked up once, before the loop, and not for each row. A
                    // column missing from the query would surface here, before any row is read.
                    int idIndex = androidx.media3.extractor.a.p(cursor, "id");
                    int messageIndex = androidx.media3.extractor.a.p(cursor, "message");
                    int timeIndex = androidx.media3.extractor.a.p(cursor, "systemTimeMillis");
                    // The list is sized from the row count, so no regrowth happens during the
                    // loop.
                    ArrayList rows = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        rows.add(new VpnLogEntity(cursor.getLong(idIndex), cursor.getLong(timeIndex), cursor.getString(messageIndex)));
                    }
                    return rows;
                } finally {
                    cursor.close();
                }
            default:
                Cursor statsCursor = com.facebook.applinks.b.o(((VpnStatsDaoImpl) target).database, (d0) payload);
                try {
                    int statsIdIndex = androidx.media3.extractor.a.p(statsCursor, "id");
                    int inBytesIndex = androidx.media3.extractor.a.p(statsCursor, "inBytes");
                    int outBytesIndex = androidx.media3.extractor.a.p(statsCursor, "outBytes");
                    int connectedIndex = androidx.media3.extractor.a.p(statsCursor, "connectedTimestamp");
                    ArrayList statsRows = new ArrayList(statsCursor.getCount());
                    while (statsCursor.moveToNext()) {
                        statsRows.add(new VpnStatsEntity(statsCursor.getLong(statsIdIndex), statsCursor.getLong(inBytesIndex), statsCursor.getLong(outBytesIndex), statsCursor.getLong(connectedIndex)));
                    }
                    return statsRows;
                } finally {
                    statsCursor.close();
                }
        }
    }

    /**
     * Handles the types that return nothing. Each database case reaches o() only when its
     * statement succeeds, while k() sits in finally and follows c() on both success and failure.
     */
    public final void execute() throws Exception {
        int taskType = this.taskType;
        Object payload = this.payload;
        Object target = this.target;
        switch (taskType) {
            case 0:
                // One bind slot per id. Binding starts at 1 and follows list order, so ids [5, 9]
                // bind slot 1 to 5 and slot 2 to 9. The count handed to b.b must equal the number
                // of bound values.
                StringBuilder builder = android.support.v4.media.session.a.s("DELETE FROM  NotificationsTable WHERE id IN (");
                List ids = (List) payload;
                com.google.firebase.b.b(ids.size(), builder);
                builder.append(")");
                BlockedNotificationDao notificationDao = (BlockedNotificationDao) target;
                androidx.sqlite.db.i statement = notificationDao.database.d(builder.toString());
                int index = 1;
                // A null element throws NullPointerException while unboxing, which happens before
                // c() is ever called.
                for (Long id : (List<Long>) ids) {
                    statement.k(index, id.longValue());
                    index++;
                }
                ((BlockedNotificationDao) target).database.c();
                // The statement is compiled and bound before c(), so only its execution falls
                // between c() and k().
                try {
                    statement.C();
                    ((BlockedNotificationDao) target).database.o();
                    return;
                } finally {
                    notificationDao.database.k();
                }
            // Types 1, 2, 3 and 5 share one shape: a single entity is inserted through the DAO's
            // adapter, with o() only on success and k() always.
            case 1:
                BlockedNotificationDao insertDao = (BlockedNotificationDao) target;
                insertDao.database.c();
                try {
                    ((BlockedNotificationDao) target).insertionAdapter.insert((NotificationEntity) payload);
                    ((BlockedNotificationDao) target).database.o();
                    return;
                } finally {
                    insertDao.database.k();
                }
            case 2:
                SettingsDao settingsDao = (SettingsDao) target;
                settingsDao.database.c();
                try {
                    ((SettingsDao) target).insertAdapter.insert((FilterWordEntity) payload);
                    ((SettingsDao) target).database.o();
                    return;
                } finally {
                    settingsDao.database.k();
                }
            case 3:
                VpnLogDaoImpl vpnLogDaoImpl = (VpnLogDaoImpl) target;
                vpnLogDaoImpl.database.c();
                try {
                    ((VpnLogDaoImpl) target).insertAdapter.insert((VpnLogEntity) payload);
                    ((VpnLogDaoImpl) target).database.o();
                    return;
                } finally {
                    vpnLogDaoImpl.database.k();
                }
            case 5:
                VpnStatsDaoImpl vpnStatsDaoImpl = (VpnStatsDaoImpl) target;
                vpnStatsDaoImpl.database.c();
                try {
                    ((VpnStatsDaoImpl) target).insertAdapter.insert((VpnStatsEntity) payload);
                    ((VpnStatsDaoImpl) target).database.o();
                    return;
                } finally {
                    vpnStatsDaoImpl.database.k();
                }
            case 7:
                // Restores the cached access token from shared preferences. A missing key, a null
                // value or malformed JSON all leave it null, and then nothing is set.
                com.facebook.e tokenManager = com.facebook.e.n();
                com.facebook.d0 tokenCache = (com.facebook.d0) tokenManager.b_2;
                com.facebook.a accessToken = null;
                if (((SharedPreferences) tokenCache.b_2).contains("com.facebook.AccessTokenManager.CachedAccessToken")) {
                    String cachedToken = ((SharedPreferences) tokenCache.b_2).getString("com.facebook.AccessTokenManager.CachedAccessToken", null);
                    if (cachedToken != null) {
                        try {
                            accessToken = com.facebook.a.a(new JSONObject(cachedToken));
                        } catch (JSONException ignored) {
                        }
                    }
                } else {
                    HashSet hashSet = n.a_3;
                }
                if (accessToken != null) {
                    tokenManager.t(accessToken, false);
                }
                // Restores the cached profile the same way. Unparsable JSON is dropped silently.
                com.facebook.d0 profileManager = com.facebook.d0.C();
                String cachedProfile = ((c0) profileManager.c_2).a.getString("com.facebook.ProfileManager.CachedProfile", null);
                b0 profile = null;
                if (cachedProfile != null) {
                    try {
                        profile = new b0(new JSONObject(cachedProfile));
                    } catch (JSONException ignored) {
                    }
                }
                if (profile != null) {
                    profileManager.Q(profile, false);
                }
                // When a token exists but no profile does, the user is loaded. It comes from the
                // map keyed by the token string if an entry is there, otherwise from a GET request
                // to "me" for the listed fields.
                if (com.facebook.a.c() && ((b0) com.facebook.d0.C().d_2) == null) {
                    com.facebook.a currentToken = com.facebook.a.b();
                    if (!com.facebook.a.c()) {
                        com.facebook.d0.C().Q(null, true);
                    } else {
                        String tokenString = currentToken.e_2;
                        BillingHelper billingHelper = new BillingHelper(9);
                        JSONObject cachedUser = (JSONObject) e0.a.get(tokenString);
                        if (cachedUser != null) {
                            billingHelper.e(cachedUser);
                        } else {
                            com.facebook.c callback = new com.facebook.c(billingHelper, tokenString);
                            Bundle parameters = new Bundle();
                            parameters.putString("fields", "id,name,first_name,middle_name,last_name,link");
                            parameters.putString("access_token", tokenString);
                            u request = new u(null, "me", parameters, z.GET, null);
                            request.r(callback);
                            request.e();
                        }
                    }
                }
                android.support.v4.media.session.a.y(payload);
                Context appContext = n.h_2;
                String appId = n.c;
                ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = o.c;
                if (g0.a()) {
                    o logger = new o(appContext, appId);
                    o.c.execute(new j(appContext, logger, 20));
                }
                try {
                    com.facebook.internal.h.E();
                    Context sdkContext = n.h_2;
                    // Flag 128 is PackageManager.GET_META_DATA. Without it metaData is null and
                    // the auto app link flag could never be read.
                    ApplicationInfo applicationInfo = sdkContext.getPackageManager().getApplicationInfo(sdkContext.getPackageName(), 128);
                    if (applicationInfo != null) {
                        Bundle metaData = applicationInfo.metaData;
                        // The flag defaults to false, so an app that leaves it out logs no auto
                        // app link event.
                        if (metaData != null && metaData.getBoolean("com.facebook.sdk.AutoAppLinkEnabled", false)) {
                            com.facebook.appevents.g appEventsLogger = new com.facebook.appevents.g(sdkContext);
                            Bundle params = new Bundle();
                            // The warning is still logged when the scheme is missing. It is also
                            // attached to the event, but only if the event gets logged.
                            if (!com.facebook.internal.h.r()) {
                                params.putString("SchemeWarning", "You haven't set the Auto App Link URL scheme: fb<YOUR APP ID> in AndroidManifest");
                                Log.w("com.facebook.g0", "You haven't set the Auto App Link URL scheme: fb<YOUR APP ID> in AndroidManifest");
                            }
                            if (g0.a()) {
                                o autoLinkLogger = (o) appEventsLogger.a;
                                autoLinkLogger.getClass();
                                autoLinkLogger.d("fb_auto_applink", null, params, false, com.facebook.appevents.internal.d.b());
                            }
                        }
                    }
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                // target must be a Context here. Events are flushed with reason EXPLICIT on the
                // shared executor and not on the calling thread.
                com.facebook.appevents.n eventsManager = com.facebook.appevents.n.b(((Context) target).getApplicationContext());
                eventsManager.a.getClass();
                r flushReason = r.EXPLICIT;
                com.facebook.appevents.h flushTask = new com.facebook.appevents.h(flushReason);
                Executor executor = com.facebook.appevents.j.b_2;
                executor.execute(flushTask);
                return;
            // The callable's result is stored on target, and the latch is counted down in finally.
            // A thread waiting on the latch is released even when the callable throws. In that
            // case the exception propagates and the stored result is left unchanged.
            case 8:
                try {
                    ((retrofit2.adapter.rxjava3.f) target).b = ((Callable) payload).call();
                    return;
                } finally {
                    ((CountDownLatch) ((retrofit2.adapter.rxjava3.f) target).c_2).countDown();
                }
            case 12:
                ((Runnable) payload).run();
                return;
            default:
                q.a((q) target, (String) payload, Boolean.FALSE);
                return;
        }
    }

    /**
     * Only the read types 4 and 6 act on their query payload, calling b() when this object is
     * finalized. Every other type defers to Object.
     */
    @Override // java.lang.Object
    public final void finalize() throws Throwable {
        switch (this.taskType) {
            case 4:
            case 6:
                ((d0) this.payload).b();
                break;
            default:
                super.finalize();
                break;
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        Object instanceId = null;
        switch (this.taskType) {
            case 0:
                execute();
                return null;
            case 1:
                execute();
                return null;
            case 2:
                execute();
                return null;
            case 3:
                execute();
                return null;
            case 4:
                return readRows();
            case 5:
                execute();
                return null;
            case 6:
                return readRows();
            case 7:
                execute();
                return null;
            case 8:
                execute();
                return null;
            case 9:
                y4 service = (y4) this.target;
                service.a.R();
                String appId = ((e7) this.payload).a;
                z6 engine = service.a;
                engine.c().s();
                engine.S();
                Bundle consentBundle = null;
                u8.a();
                n4 configStore = engine.a_3;
                z6.p(configStore);
                // When H gives null for the app, consentBundle stays null and the returned j wraps
                // null.
                if (configStore.H(appId) != null) {
                    consentBundle = new Bundle();
                    h5 storedConsent = engine.B(appId);
                    Bundle storedBundle = new Bundle();
                    // Entries whose value is null are skipped. The others map to "granted" or
                    // "denied" under the key's zze name.
                    for (Map.Entry entry : (Set<Map.Entry>) storedConsent.a.entrySet()) {
                        Boolean granted = (Boolean) entry.getValue();
                        if (granted != null) {
                            storedBundle.putString(((g5) entry.getKey()).zze, granted.booleanValue() ? "granted" : "denied");
                        }
                    }
                    // Stored consent goes in first and the derived settings after it, so a name
                    // present in both takes the derived value.
                    consentBundle.putAll(storedBundle);
                    com.google.android.gms.measurement.internal.o consentSettings = engine.a(appId, engine.J(appId), storedConsent, new androidx.appcompat.app.t(22));
                    Bundle settingsBundle = new Bundle();
                    for (Map.Entry settingsEntry : (Set<Map.Entry>) consentSettings.e.entrySet()) {
                        Boolean settingGranted = (Boolean) settingsEntry.getValue();
                        if (settingGranted != null) {
                            settingsBundle.putString(((g5) settingsEntry.getKey()).zze, settingGranted.booleanValue() ? "granted" : "denied");
                        }
                    }
                    Boolean dmaRegion = consentSettings.c;
                    if (dmaRegion != null) {
                        settingsBundle.putString("is_dma_region", dmaRegion.toString());
                    }
                    String displayString = consentSettings.d;
                    if (displayString != null) {
                        settingsBundle.putString("cps_display_str", displayString);
                    }
                    consentBundle.putAll(settingsBundle);
                    // Starts at "denied" and stays there whenever b0 holds for the app.
                    String adPersonalization = "denied";
                    a7 sdkConfig = engine.g_2;
                    z6.p(sdkConfig);
                    if (!sdkConfig.b0(appId)) {
                        k storage = engine.c;
                        z6.p(storage);
                        d7 npaProperty = storage.h0(appId, "_npa");
                        if (npaProperty != null) {
                            if (!npaProperty.e.equals(1L)) {
                                adPersonalization = "granted";
                            }
                        } else if (configStore.I(appId, g5.AD_PERSONALIZATION)) {
                            adPersonalization = "granted";
                        }
                    }
                    // Written last, so it overrides any "ad_personalization" entry merged in
                    // earlier.
                    consentBundle.putString("ad_personalization", adPersonalization);
                }
                return new com.google.android.gms.measurement.internal.j(consentBundle);
            case 10:
                y4 lookupService = (y4) this.target;
                lookupService.a.R();
                k instanceStore = lookupService.a.c;
                z6.p(instanceStore);
                return instanceStore.l0((String) this.payload);
            case 11:
                z6 scionEngine = (z6) this.target;
                e7 appInfo = (e7) this.payload;
                String instanceAppId = appInfo.a;
                io.reactivex.rxjava3.core.g.p(instanceAppId);
                // An instance id is returned only when both the stored consent and the one built
                // from appInfo.v grant ANALYTICS_STORAGE. Otherwise the result is null and a
                // message is logged.
                if (scionEngine.B(instanceAppId).f(g5.ANALYTICS_STORAGE) && h5.b(100, appInfo.v).f(g5.ANALYTICS_STORAGE)) {
                    instanceId = scionEngine.d(appInfo).N();
                } else {
                    scionEngine.i().o.c("Analytics storage consent denied. Returning null app instance id");
                }
                return instanceId;
            case 12:
                execute();
                return null;
            case 13:
                return handleCrashReports();
            case 14:
                execute();
                return null;
            default:
                return handleCrashReports();
        }
    }
}
