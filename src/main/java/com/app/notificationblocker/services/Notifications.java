/*
 * Acts as the notification listener that blocks notifications. shouldBlock decides by the keyword
 * filter or by the browser package filter. Matching notifications go to NotificationTask when they
 * are posted, and in sweeps of the active ones when the listener connects or the CTA broadcast
 * arrives. onCreate starts Koin if needed, records the service state, loads the filter words and
 * registers the two NotificationActionReceiver instances. Each task run shown here is skipped
 * while listenerConnected is false. saveBlockedNotification raises the blocked counter and stores
 * a row on io, removing the oldest rows once the count passes 1000.
 */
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

import com.app.adTranquilityPro.AdTranquilityApp;
import com.app.adTranquilityPro.AppStartupLambda;
import com.app.adTranquilityPro.app.db.AppDao;
import com.app.adTranquilityPro.app.repository.AppRepository;
import com.app.adTranquilityPro.notificationblocker.db.BlockedNotificationDao;
import com.app.adTranquilityPro.notificationblocker.db.NotificationEntity;
import com.app.adTranquilityPro.notificationblocker.db.DeleteNotificationsCall;
import com.app.adTranquilityPro.notificationblocker.domain.BlockerStateHolder;
import com.app.adTranquilityPro.notificationblocker.domain.BlockerStateController;
import com.app.adTranquilityPro.notificationblocker.domain.BrowserExclusionList;
import com.app.adTranquilityPro.notificationblocker.repository.NotificationRepository;
import com.app.adTranquilityPro.onboarding.ui.instructions.DependencyProvider;
import com.app.adTranquilityPro.settingsmain.domain.FilterWordsRepository;
import com.app.adTranquilityPro.settingsmain.ui.notificationfilter.ErrorLoggingConsumer;
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor;
import kotlin.LazyKt;
import com.google.firebase.crashlytics.internal.model.m0;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.text.StringsKt;

import org.koin.core.context.GlobalContext;

import timber.log.Timber;

public final class Notifications extends NotificationListenerService {
    /**
     * Set true in onListenerConnected and false in onListenerDisconnected; while it is false,
     * tasks are skipped.
     */
    public boolean listenerConnected;
    /**
     * Each dependency is resolved from Koin on first access and then cached; SYNCHRONIZED makes
     * concurrent first accesses resolve it once.
     */
    public final Lazy appRepository = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, null, 10));
    public final Lazy blockerDomain = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, null, 11));
    public final Lazy blockedRepository = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, null, 12));
    public final Lazy blockerService = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, null, 13));
    public final Lazy settingsDomain = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, null, 14));
    public final Lazy subscriptionDomain = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, null, 15));
    /**
     * Holds the database subscriptions made by saveBlockedNotification so that onDestroy can
     * dispose them together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Replaced as a whole by the words receiver and by the first load in onCreate, never changed
     * in place. It starts empty, so no keyword matches until words arrive.
     */
    public String[] blockedWords = new String[0];

    /**
     * Removes the notification twice: through the listener by key, and through NotificationManager
     * by tag and id. A null notification passes a null key, a null tag and id 0.
     */
    public static final void dismissNotification(Notifications notifications, StatusBarNotification notification) {
        String key;
        if (notification != null) {
            key = notification.getKey();
        } else {
            key = null;
        }
        notifications.cancelNotification(key);
        // getSystemService may return null or another type, so the cast is checked and the second
        // cancel is skipped when it does not match.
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

    public static final void saveBlockedNotification(Notifications notifications, StatusBarNotification notification) {
        long blockedTime = System.currentTimeMillis();
        HashSet set = new HashSet<>();
        Lazy appRepositoryLazy = notifications.appRepository;
        AppRepository repository = (AppRepository) appRepositoryLazy.getValue();
        // The stored count is read, incremented and written back under "notifs_blocked"; for
        // example, 41 becomes 42.
        Long blockedCount = repository.getNotifsBlocked() + 1L;
        repository.settingsStore.store.putValue(blockedCount, "notifs_blocked");
        Lazy blockedLazy = notifications.blockedRepository;
        BlockerStateHolder interactor = (BlockerStateHolder) blockedLazy.getValue();
        String text = null;
        String packageName = notification != null ? notification.getPackageName() : null;
        Notification content;
        BaseBundle extras;
        String title;
        // The title and text come from the android.title and android.text extras. A null
        // notification, content or extras leaves them null.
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
        // A null notification stores post time 0; the row also gets id 0 and an empty last field.
        long postTime = notification != null ? notification.getPostTime() : 0L;
        NotificationRepository blockedNotifications = interactor.repository;
        NotificationEntity entity = new NotificationEntity(0L,
                packageName, title, text, postTime, blockedTime, "");
        BlockedNotificationDao dao = (BlockedNotificationDao) blockedNotifications.database;
        DeleteNotificationsCall insert = new DeleteNotificationsCall(dao, 1, entity);
        set.add(androidx.work.impl.model.f.q0(io.reactivex.Completable.fromCallable(insert)));
        // Compares the count just written, so a stored 1000 becomes 1001 and turns on cleanup.
        // From then on, every block also runs deleteOldest on the DAO.
        if (((AppRepository) appRepositoryLazy.getValue()).getNotifsBlocked() > 1000L) {
            BlockedNotificationDao dao2 = (BlockedNotificationDao) ((BlockerStateHolder) blockedLazy.getValue()).repository.database;
            Callable<Object> cleanup = () -> { dao2.deleteOldest(); return null; };
            set.add(androidx.work.impl.model.f.q0(io.reactivex.Completable.fromCallable(cleanup)));
        }
        // merge subscribes to the insert and the cleanup together on io and completes when both
        // finish. Completion is observed on the main thread, and the Disposable is kept so
        // onDestroy can cancel unfinished work.
        Completable completable = Completable.merge(set)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Action onComplete = () -> { };
        Timber.Tree tree = Timber.Forest;
        ErrorLoggingConsumer onError = new ErrorLoggingConsumer(tree, 21);
        Disposable observer = completable.subscribe(onComplete, onError);
        notifications.disposables.add(observer);
    }

    /**
     * When the keyword filter is on, its answer is final and the apps filter is never consulted,
     * even if no word matches.
     */
    public final boolean shouldBlock(StatusBarNotification notification) {
        Lazy filterLazy = blockerDomain;
        AppDao preferences = ((BrowserExclusionList) filterLazy.getValue()).repository.settingsStore;
        boolean keywordsFilterEnabled = (Boolean) preferences.store.getValueOr(Boolean.FALSE, "key_words_filter_enabled");
        if (keywordsFilterEnabled) {
            String text = "";
            Notification content;
            BaseBundle extras;
            String title;
            if (notification == null || (content = notification.getNotification()) == null
                    || (extras = content.extras) == null || (title = extras.getString("android.title")) == null) {
                // A missing notification, content, extras or title falls back to an empty title.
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
            // Every word is tried against the title before the text. Each word is compared as
            // given against the lowercased string, so "sale" matches the title "Big SALE" but
            // "Sale" does not. An empty word matches any title.
            String[] words = blockedWords;
            for (String word : words) {
                if (StringsKt.contains(title.toLowerCase(Locale.ROOT), word, false)) {
                    return true;
                }
            }
            for (String word : blockedWords) {
                if (StringsKt.contains(text.toLowerCase(Locale.ROOT), word, false)) {
                    return true;
                }
            }
            return false;
        }
        // With keywords off, blocking needs the apps filter on and the posting package in
        // browserPackages; a null package matches only if that list holds null.
        if (!((BrowserExclusionList) filterLazy.getValue()).repository.isAppsFilterEnabled()) {
            return false;
        }
        BrowserExclusionList filter = (BrowserExclusionList) filterLazy.getValue();
        String packageName = notification != null ? notification.getPackageName() : null;
        if (!CollectionsKt.contains((Iterable) filter.browserPackages, packageName)) {
            return false;
        }
        return true;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Koin must exist before any lazy dependency is read, and blockerDomain is read right
        // after, so startup is triggered for the application first when no container exists.
        if (GlobalContext.INSTANCE.getOrNull() == null) {
            m0.Y(new AppStartupLambda((AdTranquilityApp) getApplication(), 0));
        }
        BrowserExclusionList filter = (BrowserExclusionList) blockerDomain.getValue();
        // An absent state reads as -1 and is initialised to 0 without a broadcast. A stored 0
        // sends the restart broadcast, and any other value sends nothing.
        Object defaultState = -1;
        AppRepository repository = filter.repository;
        Object storedState = repository.settingsStore.store.readMap().get("pref_key_notification_service_state");
        int serviceState = ((Number) (storedState != null ? storedState : defaultState)).intValue();
        if (serviceState != -1) {
            if (serviceState == 0) {
                sendBroadcast(new Intent("com.app.adTranquilityPro.notificationblocker.receiver.NotificationServiceRestartedReceiver"));
            }
        } else {
            Integer initialState = 0;
            repository.settingsStore.store.putValue(initialState, "pref_key_notification_service_state");
        }
        // Only the first emission of the filter words is used. It is mapped on io and delivered on
        // the main thread, and later updates reach blockedWords only through the words receiver.
        Flowable keywords = ((FilterWordsRepository) settingsDomain.getValue()).observeFilterWords();
        Single firstKeywords = keywords.firstOrError();
        LowercaseNameMapper mapper = LowercaseNameMapper.INSTANCE;
        Single subscribed = firstKeywords
                .map(mapper).subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        Single single = subscribed.observeOn(mainThread);
        Consumer onKeywords = words -> blockedWords = ((List<String>) words).toArray(new String[0]);
        Timber.Tree tree = Timber.Forest;
        ErrorLoggingConsumer onError = new ErrorLoggingConsumer(tree, 20);
        single.subscribe(onKeywords, onError);
        // Two instances of one receiver class on separate actions: type 0 receives word updates
        // and type 1 starts the CTA sweep.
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
        // After the superclass teardown, pending writes are disposed and the blocker controller is
        // told the service ended, along with whether the subscription is currently active.
        super.onDestroy();
        // Disposes all pending subscriptions
        this.disposables.dispose();
        ((BlockerStateController) blockerService.getValue())
                .onServiceDestroyed(((SubscriptionInteractor) subscriptionDomain.getValue()).subscriptionState.current().isActive());
    }

    @Override
    public final void onListenerConnected() {
        // The flag is set before the sweep so that blockActiveNotifications' checks let its tasks
        // run on notifications already showing at connection.
        listenerConnected = true;
        Runnable task = this::blockActiveNotifications;
        try {
            task.run();
        } catch (Exception e1) {
            Timber.Forest.e(e1);
        }
    }

    @Override
    public final void onListenerDisconnected() {
        // Clearing the flag stops further tasks. requestRebind asks the system to reconnect the
        // listener, and stopForeground(true) also removes the foreground notification.
        listenerConnected = false;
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
        // Each posted notification is checked at once, and its task runs on the callback thread
        // only while connected.
        if (shouldBlock(notification)) {
            NotificationTask task = new NotificationTask(this, notification, 1);
            if (listenerConnected) {
                try {
                    task.run();
                } catch (Exception e1) {
                    Timber.Forest.e(e1);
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
        // 1 is START_STICKY, so the system recreates the service after killing it.
        return 1;
    }

    @Override
    public final void onTaskRemoved(Intent intent) {
        // Removing the task asks the system to rebind the listener.
        NotificationListenerService.requestRebind(new ComponentName(this, Notifications.class));
    }

    /**
     * Cancels and stores every active notification that shouldBlock matches (the connect task:
     * androidx.datastore.core.a0 mode 14 of the minified build).
     */
    public final void blockActiveNotifications() {
        // All matches are collected before any task runs, so the whole array is filtered before
        // anything is cancelled. A null array produces no work.
        StatusBarNotification[] active = getActiveNotifications();
        ArrayList<StatusBarNotification> toBlock = new ArrayList<>();
        if (active != null) {
            for (StatusBarNotification notification : active) {
                if (shouldBlock(notification)) {
                    toBlock.add(notification);
                }
            }
        }
        for (StatusBarNotification notification : toBlock) {
            NotificationTask task = new NotificationTask(this, notification, 0);
            // The flag is re-checked for each task, so once it is false the remaining tasks are
            // skipped.
            if (listenerConnected) {
                try {
                    task.run();
                } catch (Exception e) {
                    Timber.Forest.e(e);
                }
            }
        }
    }
}
