/*
 * Holds the block log screen's state. It turns stored notifications into a row list of date
 * dividers and items, and tracks select mode, the action icons, the select-all control and the
 * sticky top date. It also starts deletions and navigation. Each state lives in a field plus a
 * BehaviorSubject; the setters write both, so the field matches the latest emission, and the
 * subjects are exposed read-only through hide(). The notifications field, rewritten by every list
 * built in getFlowable, is the shared row list that selection, resetSelection and the top-date
 * methods read.
 */
package com.app.adTranquilityPro.notificationblocker.ui.list;

import android.content.Context;
import android.text.format.DateUtils;

import androidx.lifecycle.ViewModel;

import com.app.AdTranquilityPro.R;
import com.app.adTranquilityPro.app.repository.AppRepository;
import com.app.adTranquilityPro.notificationblocker.domain.BlockerStateHolder;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.ListActionFirst;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.ListAction;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.SelectMode;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.SelectModeDisabled;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.ListEventFirst;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.ListEvent;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.TopDateIndicatorHidden;
import com.google.firebase.crashlytics.internal.model.m0;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import android.content.Intent;

import com.app.adTranquilityPro.notificationblocker.db.BlockedNotificationDao;
import com.app.adTranquilityPro.notificationblocker.db.NotificationEntity;
import com.app.adTranquilityPro.notificationblocker.domain.NotificationRecord;
import com.app.adTranquilityPro.notificationblocker.repository.NotificationMapper;
import com.app.adTranquilityPro.notificationblocker.ui.details.NotificationDetailsActivity;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.ListActionThird;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.ListEventSecond;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.NotificationData;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.NotificationData$Divider;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.NotificationItem;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.SelectMode$Enabled;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.TopDateIndicatorState;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.TopDateIndicatorState$Visible;
import com.app.adTranquilityPro.settingsmain.ui.SettingsMainActivity;

import hu.akarnokd.rxjava3.bridge.RxJavaBridge;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import kotlin.collections.CollectionsKt;

public final class BlockLogViewModel extends ViewModel {
    /**
     * Despite its name, its type is BlockerStateHolder. The database of its own repository field
     * is cast to the DAO for queries and deletes.
     */
    public final BlockerStateHolder repository;
    /**
     * Used for strings, a.o lookups and starting activities; startActivity calls add
     * FLAG_ACTIVITY_NEW_TASK because this context need not be an Activity.
     */
    public final Context context;
    public ListEvent actionState;
    public SelectMode selectMode;
    public ListAction selectAllState;
    /**
     * Raw list of NotificationData rows, replaced whole on each emission. It starts empty, so
     * lookups before the first emission find nothing.
     */
    public List notifications;
    public final BehaviorSubject<ListEvent> actionSubject;
    public final BehaviorSubject<SelectMode> selectModeSubject;
    public final BehaviorSubject<ListAction> selectAllSubject;
    public final BehaviorSubject<TopDateIndicatorState> topDateSubject;

    /**
     * Each subject is seeded with its initial state so a new subscriber gets a value at once: no
     * action icons, select mode off, select-all hidden and the date hidden.
     */
    public BlockLogViewModel(BlockerStateHolder blockerStateHolder, AppRepository appRepository, Context context) {
        this.repository = blockerStateHolder;
        this.context = context;
        this.actionState = ListEventFirst.INSTANCE;
        this.selectMode = SelectModeDisabled.INSTANCE;
        this.selectAllState = ListActionFirst.INSTANCE;
        this.notifications = CollectionsKt.emptyList();
        BehaviorSubject<ListEvent> actionSubject = BehaviorSubject.create();
        actionSubject.onNext(this.actionState);
        this.actionSubject = actionSubject;
        BehaviorSubject<SelectMode> selectModeSubject = BehaviorSubject.create();
        selectModeSubject.onNext(this.selectMode);
        this.selectModeSubject = selectModeSubject;
        BehaviorSubject<ListAction> selectAllSubject = BehaviorSubject.create();
        selectAllSubject.onNext(this.selectAllState);
        this.selectAllSubject = selectAllSubject;
        BehaviorSubject<TopDateIndicatorState> topDateSubject = BehaviorSubject.create();
        topDateSubject.onNext(TopDateIndicatorHidden.INSTANCE);
        this.topDateSubject = topDateSubject;
    }

    /**
     * Under an hour, the minutes-ago string gets whole minutes; for example, 45 minutes ago gives
     * 45. From one hour on, the result comes from a.S with "HH:mm" for timestamps from today and
     * "MMM dd, yyyy" otherwise. So 90 minutes ago, if still today, uses the time pattern.
     */
    public final String formatTimestamp(long timeMillis) {
        long millis = System.currentTimeMillis() - timeMillis;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        if (timeUnit.toHours(millis) < 1) {
            String string = this.context.getString(R.string.blocked_list_mins_ago, timeUnit.toMinutes(millis));
            m0.p(string, "getString(...)");
            return string;
        }
        return DateUtils.isToday(timeMillis) ? androidx.media3.extractor.a.S(timeMillis, "HH:mm") : androidx.media3.extractor.a.S(timeMillis, "MMM dd, yyyy");
    }

    /** Deletions started here; disposed when the view model is cleared. */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The log rows: the stored notifications, newest first, each day's first one after a divider
     * with its date. Each list also becomes notifications, and sets the edit action when it is not
     * empty (outside select mode).
     */
    public final Flowable<List<NotificationData>> getFlowable() {
        BlockedNotificationDao dao = (BlockedNotificationDao) repository.repository.database;
        // The mapper turns each entity list from the DAO into a NotificationRecord list before
        // rows are built.
        NotificationMapper mapper = new NotificationMapper(repository.repository, 1);
        // The DAO gives an RxJava 2 Flowable, which RxJavaBridge converts so that map and
        // subscribers use RxJava 3.
        return RxJavaBridge.toV3Flowable(dao.observeNotifications())
                .map(entities -> toRows((List<NotificationRecord>) mapper.apply(entities)));
    }

    /**
     * Records are walked in order, and a divider is added whenever the a.S string for "MMM dd,
     * yyyy" differs from the previous record's. Only adjacent records share a divider: dates A, A,
     * B give divider A, item, item, divider B, item.
     */
    private List<NotificationData> toRows(List<NotificationRecord> records) {
        ArrayList<NotificationData> rows = new ArrayList<>();
        String lastDate = null;
        for (NotificationRecord record : records) {
            String date = androidx.media3.extractor.a.S(record.postedTimeMillis, "MMM dd, yyyy");
            if (!date.equals(lastDate)) {
                rows.add(new NotificationData$Divider(date));
                lastDate = date;
            }
            // A null package name becomes empty, so a.o and the item never receive null.
            String packageName = record.packageName == null ? "" : record.packageName;
            rows.add(new NotificationItem(record.notificationId, androidx.media3.extractor.a.o(context, packageName),
                    packageName, record.title, formatTimestamp(record.postedTimeMillis), record.systemTimeMillis));
        }
        // selectAllIds, resetSelection and the top-date methods all index this same list.
        notifications = rows;
        // In select mode, the action icons stay as select mode set them. Otherwise an empty list
        // hides both icons and a non-empty one shows edit.
        if (!(selectMode instanceof SelectMode$Enabled)) {
            setAction(rows.isEmpty() ? ListEventFirst.INSTANCE : ListEventSecond.INSTANCE);
        }
        return rows;
    }

    public final Observable<ListEvent> getActionObservable() {
        // hide() stops callers from casting back to the subject and pushing values into it.
        return actionSubject.hide();
    }

    public final Observable<SelectMode> getSelectModeObservable() {
        return selectModeSubject.hide();
    }

    public final Observable<ListAction> getSelectAllObservable() {
        return selectAllSubject.hide();
    }

    public final Observable<TopDateIndicatorState> getTopDateObservable() {
        return topDateSubject.hide();
    }

    /**
     * Each of the three setters writes the field before emitting, so code reacting to an emission
     * that reads the field sees the new value.
     */
    private void setAction(ListEvent state) {
        actionState = state;
        actionSubject.onNext(state);
    }

    private void setSelectMode(SelectMode mode) {
        selectMode = mode;
        selectModeSubject.onNext(mode);
    }

    private void setSelectAll(ListAction state) {
        selectAllState = state;
        selectAllSubject.onNext(state);
    }

    /**
     * In select mode a tap adds or removes the item from the selection; otherwise it opens the
     * notification's details.
     */
    public final void toggleSelection(NotificationItem item) {
        // ToggleNotificationSelection gets this view model and the item's id, and is invoked with
        // the current Enabled mode.
        if (selectMode instanceof SelectMode$Enabled) {
            new ToggleNotificationSelection(this, item.notificationId).invoke((SelectMode$Enabled) selectMode);
        } else {
            // The id travels under the "arg_notification_id" extra.
            context.startActivity(new Intent(context, NotificationDetailsActivity.class)
                    .putExtra("arg_notification_id", item.notificationId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** Selects every notification in the list (select mode only) and checks select-all. */
    public final void selectAll() {
        // The guard matters because selectAllIds would otherwise switch select mode on; select-all
        // is still marked checked either way.
        if (selectMode instanceof SelectMode$Enabled) {
            selectAllIds();
        }
        setSelectAll(ListActionThird.INSTANCE);
    }

    /** Puts the id of every notification row into the selection. */
    public final void selectAllIds() {
        // A set, so duplicate ids collapse; divider rows are skipped.
        Set<Long> ids = new HashSet<>();
        for (Object row : notifications) {
            if (row instanceof NotificationItem) {
                ids.add(((NotificationItem) row).notificationId);
            }
        }
        // The new set replaces the old selection entirely, so ids selected for rows no longer
        // listed are dropped.
        setSelectMode(new SelectMode$Enabled(ids));
    }

    /** Leaves select mode: nothing selected, select-all hidden, the edit action when rows exist. */
    public final void resetSelection() {
        // Select mode goes off first, then select-all returns to hidden, then the edit icon shows
        // if rows exist, or neither icon shows if the list is empty.
        setSelectMode(SelectModeDisabled.INSTANCE);
        setSelectAll(ListActionFirst.INSTANCE);
        setAction(notifications.isEmpty() ? ListEventFirst.INSTANCE : ListEventSecond.INSTANCE);
    }

    /** Deletes the selected notifications off the main thread, in chunks of 999 ids. */
    public final void deleteSelectedNotifications() {
        // Copies the selection into a list that chunked can split; a Disabled mode gives an empty
        // list and the early return below.
        List<Long> ids = selectMode instanceof SelectMode$Enabled
                ? new ArrayList<>(((SelectMode$Enabled) selectMode).getSelectedNotifications()) : new ArrayList<>();
        if (ids.isEmpty()) {
            return;
        }
        BlockedNotificationDao dao = (BlockedNotificationDao) repository.repository.database;
        ArrayList<io.reactivex.rxjava3.core.Completable> chunks = new ArrayList<>();
        // For example, 1000 ids make one chunk of 999 and one of 1.
        for (List<Long> chunk : kotlin.collections.CollectionsKt.chunked(ids, 999)) {
            chunks.add(androidx.work.impl.model.f.q0(io.reactivex.Completable.fromCallable(
                    new com.app.adTranquilityPro.notificationblocker.db.DeleteNotificationsCall(dao, 0, chunk))));
        }
        // Unlike the click listener's path, this neither resets the selection nor switches back to
        // the main thread. Errors are only logged through Timber, and the subscription is held in
        // disposables until onCleared.
        disposables.add(io.reactivex.rxjava3.core.Completable.merge(chunks)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(() -> { }, throwable -> timber.log.Timber.Forest.e(throwable)));
    }

    /** Opens the settings, where the notification filter (the words and apps let through) is kept. */
    public final void showWhitelist() {
        context.startActivity(new Intent(context, SettingsMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Scrolling down: the divider at position reached the top, so its date is shown there. */
    public final void updateTopDate(int position) {
        // A position outside the row list, or a row that is not a divider, hides the date;
        // position 0 holding a divider shows that divider's date.
        Object row = position >= 0 && position < notifications.size() ? notifications.get(position) : null;
        topDateSubject.onNext(row instanceof NotificationData$Divider
                ? new TopDateIndicatorState$Visible(((NotificationData$Divider) row).getReadableDate())
                : TopDateIndicatorHidden.INSTANCE);
    }

    /** Scrolling up: the date of the nearest divider above position is shown, or none. */
    public final void updateHeaderVisibility(int position) {
        // Scanning starts just above position, clamped to the list size. For rows divider A, item,
        // item, divider B, item, position 3 checks indexes 2, 1, 0 and shows A; position 0 checks
        // nothing and hides the date.
        for (int index = Math.min(position, notifications.size()) - 1; index >= 0; index--) {
            Object row = notifications.get(index);
            if (row instanceof NotificationData$Divider) {
                topDateSubject.onNext(new TopDateIndicatorState$Visible(((NotificationData$Divider) row).getReadableDate()));
                return;
            }
        }
        topDateSubject.onNext(TopDateIndicatorHidden.INSTANCE);
    }

    @Override
    protected final void onCleared() {
        // Disposing stops any deletion still running when the view model goes away.
        disposables.dispose();
    }
}
