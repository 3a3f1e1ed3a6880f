package com.app.notificationblocker.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.datastore.core.s;
import androidx.media3.exoplayer.dash.h;

import com.android.billingclient.api.v;
import com.app.adTranquilityPro.app.db.AppPreferences;
import com.app.adTranquilityPro.app.repository.AppRepository;
import com.app.adTranquilityPro.notificationblocker.db.BlockedNotificationDaoImpl;
import com.app.adTranquilityPro.notificationblocker.db.BlockedNotificationEntity;
import com.app.adTranquilityPro.notificationblocker.db.DaoCallable;
import com.app.adTranquilityPro.notificationblocker.domain.BlockedNotificationsInteractor;
import com.app.adTranquilityPro.notificationblocker.domain.NotificationBlockerInteractor;
import com.app.adTranquilityPro.notificationblocker.domain.NotificationFilterInteractor;
import com.app.adTranquilityPro.notificationblocker.repository.BlockedNotificationsRepository;
import com.app.adTranquilityPro.onboarding.ui.instructions.KoinServiceInjector;
import com.app.adTranquilityPro.settingsmain.domain.NotificationSettingsInteractor;
import com.app.adTranquilityPro.settingsmain.ui.notificationfilter.ErrorLogger;
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor;
import com.google.firebase.crashlytics.internal.model.f0;
import com.google.firebase.crashlytics.internal.model.m0;

import io.reactivex.rxjava3.core.r;
import io.reactivex.rxjava3.internal.operators.flowable.n1;
import io.reactivex.rxjava3.internal.operators.flowable.p1;

import java.util.HashSet;
import java.util.Locale;

import kotlin.collections.q;
import kotlin.e;
import kotlin.g;
import kotlin.text.k;

/**
 * Listens to posted notifications, cancels those matching the keyword or app filter, and records
 * them.
 */
public final class Notifications extends NotificationListenerService {
    /**
     * Blocking runs only while this is true, that is between connect and disconnect callbacks.
     */
    public boolean listenerConnected;
    public final e appRepository = f0.K(g.SYNCHRONIZED, new KoinServiceInjector(this, null, 10));
    public final e blockerDomain = f0.K(g.SYNCHRONIZED, new KoinServiceInjector(this, null, 11));
    public final e blockedRepository = f0.K(g.SYNCHRONIZED, new KoinServiceInjector(this, null, 12));
    public final e blockerService = f0.K(g.SYNCHRONIZED, new KoinServiceInjector(this, null, 13));
    public final e settingsDomain = f0.K(g.SYNCHRONIZED, new KoinServiceInjector(this, null, 14));
    public final e subscriptionDomain = f0.K(g.SYNCHRONIZED, new KoinServiceInjector(this, null, 15));
    public final io.reactivex.rxjava3.disposables.a disposables = new io.reactivex.rxjava3.disposables.a(0);
    /**
     * Replaced by broadcasts and the first stored keyword set; empty means no keyword ever
     * matches.
     */
    public String[] blockedWords = new String[0];

    /**
     * Cancels through the listener by key and also through the notification manager by tag and id.
     */
    public static final void dismissNotification(Notifications notifications, StatusBarNotification notification) {
        String key;
        if (notification != null) {
            key = notification.getKey();
        } else {
            key = null;
        }
        notifications.cancelNotification(key);
        Object systemService = notifications.getSystemService("notification");
        NotificationManager manager;
        if (systemService instanceof NotificationManager) {
            manager = (NotificationManager) systemService;
        } else {
            manager = null;
        }
        if (manager != null) {
            manager.cancel(notification != null ? notification.getTag() : null,
                    notification != null ? notification.getId() : 0);
        }
    }

    /**
     * Increments the blocked counter, stores the notification, and trims stored rows once the
     * count passes 1000.
     */
    public static final void saveBlockedNotification(Notifications notifications, StatusBarNotification notification) {
        long blockedTime = System.currentTimeMillis();
        HashSet set = new HashSet<>();
        e appRepositoryLazy = notifications.appRepository;
        AppRepository repository = (AppRepository) appRepositoryLazy.getValue();
        // The counter is updated synchronously, before the database insert has run.
        Long blockedCount = repository.getBlockedNotificationsCount() + 1L;
        repository.preferences.store.put(blockedCount, "notifs_blocked");
        e blockedLazy = notifications.blockedRepository;
        BlockedNotificationsInteractor interactor = (BlockedNotificationsInteractor) blockedLazy.getValue();
        String text = null;
        String packageName = notification != null ? notification.getPackageName() : null;
        Notification content;
        BaseBundle extras;
        String title;
        if (notification != null && (content = notification.getNotification()) != null
                && (extras = content.extras) != null) {
            title = extras.getString("android.title");
        } else {
            title = null;
        }
        if (notification != null) {
            Notification content2 = notification.getNotification();
            if (content2 != null) {
                BaseBundle extras2 = content2.extras;
                if (extras2 != null) {
                    text = extras2.getString("android.text");
                }
            }
        }
        long postTime = notification != null ? notification.getPostTime() : 0L;
        BlockedNotificationsRepository blockedNotifications = interactor.repository;
        BlockedNotificationEntity entity = new BlockedNotificationEntity(0L,
                packageName, title, text, postTime, blockedTime, "");
        BlockedNotificationDaoImpl dao = (BlockedNotificationDaoImpl) blockedNotifications.dao;
        DaoCallable insert = new DaoCallable(dao, 1, entity);
        set.add(androidx.work.impl.model.f.q0(new io.reactivex.internal.operators.completable.a(insert)));
        // Reads the counter just written, so the 1001st block is the first to add the cleanup.
        if (((AppRepository) appRepositoryLazy.getValue()).getBlockedNotificationsCount() > 1000L) {
            BlockedNotificationDaoImpl dao2 = (BlockedNotificationDaoImpl) ((BlockedNotificationsInteractor) blockedLazy.getValue()).repository.dao;
            v cleanup = new v(1, dao2);
            set.add(androidx.work.impl.model.f.q0(new io.reactivex.internal.operators.completable.a(cleanup)));
        }
        // Insert and optional cleanup run together off the main thread; completion comes back on
        // the main thread.
        io.reactivex.rxjava3.core.b completable = new io.reactivex.rxjava3.internal.operators.completable.e(0, set)
                .f(io.reactivex.rxjava3.schedulers.e.c).b(io.reactivex.rxjava3.android.schedulers.c.a());
        androidx.core.view.inputmethod.b onComplete = new androidx.core.view.inputmethod.b(2, notifications);
        timber.log.a tree = timber.log.c.a;
        ErrorLogger onError = new ErrorLogger(tree, 21);
        io.reactivex.rxjava3.internal.observers.c observer = new io.reactivex.rxjava3.internal.observers.c(onComplete, onError);
        completable.d(observer);
        // Kept in the composite so onDestroy can dispose it if it is still pending.
        notifications.disposables.a(observer);
    }

    /**
     * With the keyword filter on, only keywords decide and the app filter is skipped.
     */
    public final boolean shouldBlock(StatusBarNotification notification) {
        e filterLazy = blockerDomain;
        AppPreferences preferences = ((NotificationFilterInteractor) filterLazy.getValue()).appRepository.preferences;
        boolean keywordsFilterEnabled = (Boolean) preferences.store.get(Boolean.FALSE, "key_words_filter_enabled");
        if (keywordsFilterEnabled) {
            String text = "";
            Notification content;
            BaseBundle extras;
            String title;
            if (notification == null || (content = notification.getNotification()) == null
                    || (extras = content.extras) == null || (title = extras.getString("android.title")) == null) {
                // A missing notification, extras or title becomes "", so the match below never
                // sees null.
                title = "";
            }
            if (notification != null) {
                Notification content2 = notification.getNotification();
                if (content2 != null) {
                    BaseBundle extras2 = content2.extras;
                    if (extras2 != null) {
                        String string = extras2.getString("android.text");
                        if (string != null) {
                            text = string;
                        }
                    }
                }
            }
            String[] words = blockedWords;
            for (String word : words) {
                // Only the title and body are lowercased, so keyword matching is case-insensitive
                // only if stored words are lowercase.
                if (k.j0(title.toLowerCase(Locale.ROOT), word, false)) {
                    return true;
                }
            }
            for (String word : blockedWords) {
                if (k.j0(text.toLowerCase(Locale.ROOT), word, false)) {
                    return true;
                }
            }
            return false;
        }
        if (!((NotificationFilterInteractor) filterLazy.getValue()).appRepository.isAppsFilterEnabled()) {
            return false;
        }
        NotificationFilterInteractor filter = (NotificationFilterInteractor) filterLazy.getValue();
        String packageName = notification != null ? notification.getPackageName() : null;
        // A package is blocked only when it appears in the blocked package set.
        if (!q.g0((Iterable) filter.blockedPackages, packageName)) {
            return false;
        }
        return true;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Starts the dependency container when the service is started before the app has done so.
        if (org.koin.core.context.a.b == null) {
            m0.Y(new s(16, this));
        }
        NotificationFilterInteractor filter = (NotificationFilterInteractor) blockerDomain.getValue();
        Object defaultState = -1;
        AppRepository repository = filter.appRepository;
        Object storedState = repository.preferences.store.getAll().get("pref_key_notification_service_state");
        // A missing state reads as -1; -1 stores 0, and a stored 0 sends the restart broadcast.
        int serviceState = ((Number) (storedState != null ? storedState : defaultState)).intValue();
        if (serviceState != -1) {
            if (serviceState == 0) {
                sendBroadcast(new Intent("com.app.adTranquilityPro.notificationblocker.receiver.NotificationServiceRestartedReceiver"));
            }
        } else {
            Integer initialState = 0;
            repository.preferences.store.put(initialState, "pref_key_notification_service_state");
        }
        // Uses only the first keyword emission; later changes arrive through the words broadcast.
        p1 keywords = ((NotificationSettingsInteractor) settingsDomain.getValue()).observeKeywords().m();
        n1 firstKeywords = new n1(keywords);
        KeywordsMapper mapper = KeywordsMapper.INSTANCE;
        io.reactivex.rxjava3.internal.operators.single.i subscribed = new io.reactivex.rxjava3.internal.operators.single.f(firstKeywords,
                mapper, 1).e(io.reactivex.rxjava3.schedulers.e.c);
        r mainThread = io.reactivex.rxjava3.android.schedulers.c.a();
        io.reactivex.rxjava3.core.s single = new io.reactivex.rxjava3.internal.operators.single.i(subscribed, mainThread, 0);
        h onKeywords = new h(13, this);
        timber.log.a tree = timber.log.c.a;
        ErrorLogger onError = new ErrorLogger(tree, 20);
        single.a(new io.reactivex.rxjava3.internal.observers.d(onKeywords, onError));
        NotificationActionReceiver wordsReceiver = new NotificationActionReceiver(this, 0);
        int sdk = Build.VERSION.SDK_INT;
        // 4 is Context.RECEIVER_NOT_EXPORTED
        if (sdk >= 33) {
            registerReceiver(wordsReceiver, new IntentFilter("action_words_updated"), 4);
        } else {
            registerReceiver(wordsReceiver, new IntentFilter("action_words_updated"));
        }
        NotificationActionReceiver ctaReceiver = new NotificationActionReceiver(this, 1);
        if (sdk >= 33) {
            registerReceiver(ctaReceiver, new IntentFilter("action_cta_enabled"), 4);
        } else {
            registerReceiver(ctaReceiver, new IntentFilter("action_cta_enabled"));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Disposes all pending subscriptions
        io.reactivex.rxjava3.disposables.a composite = this.disposables;
        // Detaches the pending resources under the lock so only one caller disposes them.
        dispose: {
            if (!composite.b_2) {
                io.reactivex.internal.util.i resources;
                synchronized (composite) {
                    if (composite.b_2) {
                        break dispose;
                    }
                    resources = (io.reactivex.internal.util.i) composite.c;
                    composite.c = null;
                }
                composite.c(resources);
            }
        }
        ((NotificationBlockerInteractor) blockerService.getValue())
                .onServiceDestroyed(((SubscriptionInteractor) subscriptionDomain.getValue()).subscriptionState.current().isActive());
    }

    @Override
    public final void onListenerConnected() {
        listenerConnected = true;
        androidx.datastore.core.a0 task = new androidx.datastore.core.a0(14, this);
        // An exception from the connect task is logged so it does not break the callback.
        try {
            task.c();
        } catch (Exception e1) {
            timber.log.c.a.c(e1);
        }
    }

    @Override
    public final void onListenerDisconnected() {
        listenerConnected = false;
        // Asks the system to bind the listener again after it disconnects.
        NotificationListenerService.requestRebind(new ComponentName(this, Notifications.class));
        stopForeground(true);
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        Runtime.getRuntime().freeMemory();
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification notification) {
        if (shouldBlock(notification)) {
            // The blocked notification is handled only while the listener is connected; otherwise
            // it is left alone.
            NotificationTask task = new NotificationTask(this, notification, 1);
            if (listenerConnected) {
                try {
                    task.run();
                } catch (Exception e1) {
                    timber.log.c.a.c(e1);
                }
            }
        }
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification notification) {
        super.onNotificationRemoved(notification);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // 1 is START_STICKY, so the system recreates the service after it is killed.
        return 1;
    }

    @Override
    public final void onTaskRemoved(Intent intent) {
        NotificationListenerService.requestRebind(new ComponentName(this, Notifications.class));
    }
}
