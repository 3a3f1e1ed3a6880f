/*
 * Handles clicks for several views of BlockLogActivity, and type picks the action. 0 deletes the
 * selected notifications and then leaves select mode. 1 enters select mode with nothing selected.
 * 2 selects every listed notification. Any other value hands off to the activity's clearSelection.
 * Cases 0 to 2 work directly on the activity's BlockLogViewModel: each writes a state field and
 * pushes the same value into the matching BehaviorSubject, so observers see the change. Each
 * instance is bound to one activity and one type when it is constructed.
 */
package com.app.adTranquilityPro.notificationblocker.ui.list;

import android.view.View;

import autodispose2.CompletableSubscribeProxy;

import com.app.adTranquilityPro.analytics.domain.ErrorLogConsumer;
import com.app.adTranquilityPro.notificationblocker.db.BlockedNotificationDao;
import com.app.adTranquilityPro.notificationblocker.db.DeleteNotificationsCall;
import com.app.adTranquilityPro.notificationblocker.domain.BlockerStateHolder;
import com.app.adTranquilityPro.notificationblocker.repository.NotificationRepository;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.ListActionThird;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.ListActionSecond;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.SelectMode;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.SelectMode$Enabled;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.ListEventThird;
import com.google.firebase.crashlytics.internal.model.m0;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.schedulers.Schedulers;

import timber.log.Timber;

import java.util.HashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class BlockLogClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; any value outside 0 to 2 falls to the default branch.
     */
    public final int type;
    public final BlockLogActivity activity;

    public BlockLogClickListener(BlockLogActivity blockLogActivity, int i) {
        this.type = i;
        this.activity = blockLogActivity;
    }

    @Override
    public final void onClick(View view) {
        BlockLogActivity blockLogActivity = this.activity;
        switch (this.type) {
            case 0: {
                m0.q(blockLogActivity, "this$0");
                BlockLogViewModel viewModel3 = blockLogActivity.getViewModel();
                SelectMode selectMode2 = viewModel3.selectMode;
                selectMode2.getClass();
                // Only an Enabled mode carries ids. In any other mode the list is empty, which
                // leads to an immediately completing Completable below.
                List listY0 = selectMode2 instanceof SelectMode$Enabled ? CollectionsKt.toList(((SelectMode$Enabled) selectMode2).getSelectedNotifications()) : CollectionsKt.emptyList();
                Completable completable;
                if (listY0.isEmpty()) {
                    // Even with nothing to delete, the doOnComplete below still runs
                    // resetSelection, so this click leaves select mode once it completes.
                    completable = Completable.complete();
                } else {
                    if (viewModel3.notifications.size() > 1000) {
                        viewModel3.notifications.size();
                        listY0.size();
                    } else {
                        viewModel3.notifications.size();
                        listY0.size();
                    }
                    // Delete the selected ids in chunks of 999
                    List listF0 = CollectionsKt.chunked(listY0, 999);
                    HashSet hashSet = new HashSet();
                    // For 2500 ids the chunks hold 999, 999 and 502 ids, so three deletions are
                    // built and later merged.
                    for (Object chunk : listF0) {
                        List notificationsIds = (List) chunk;
                        BlockerStateHolder blockerStateHolder2 = viewModel3.repository;
                        blockerStateHolder2.getClass();
                        m0.q(notificationsIds, "notificationsIds");
                        NotificationRepository notificationRepository = blockerStateHolder2.repository;
                        notificationRepository.getClass();
                        BlockedNotificationDao dao = (BlockedNotificationDao) notificationRepository.database;
                        dao.getClass();
                        DeleteNotificationsCall deleteNotificationsCall = new DeleteNotificationsCall(dao, 0, notificationsIds);
                        // fromCallable defers each DeleteNotificationsCall until the merged
                        // Completable is subscribed, so building the set runs no deletion yet.
                        hashSet.add(androidx.work.impl.model.f.q0(io.reactivex.Completable.fromCallable(deleteNotificationsCall)));
                    }
                    // merge completes only after every chunk's deletion completes. It signals an
                    // error as soon as one fails, and then resetSelection is skipped.
                    completable = Completable.merge(hashSet);
                }
                Action b2 = viewModel3::resetSelection;
                // The deletions run on the io scheduler, and resetSelection runs on the main
                // thread after all of them finish.
                Completable i1 = completable
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnComplete(b2);
                autodispose2.ScopeProvider lifecycle = autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider.from(blockLogActivity.getLifecycle());
                // Binds the subscription to the activity's lifecycle through AutoDispose, so it is
                // disposed by that lifecycle rather than outliving it.
                CompletableSubscribeProxy autoDispose = i1.to(autodispose2.AutoDispose.autoDisposable(lifecycle));
                Action a2 = () -> { };
                Timber.Tree tree = Timber.Forest;
                // Completion needs no extra handling because resetSelection already runs in
                // doOnComplete; errors go to ErrorLogConsumer with Timber's Forest tree.
                autoDispose.subscribe(a2, new ErrorLogConsumer(tree, 21));
                return;
            }
            case 1: {
                m0.q(blockLogActivity, "this$0");
                BlockLogViewModel viewModel4 = blockLogActivity.getViewModel();
                ListEventThird toolbarActionDelete = ListEventThird.INSTANCE;
                // Writing the field and the subject together keeps actionState in step with
                // observers. ListEventThird makes HeaderVisibilityConsumer show the delete icon
                // and hide the edit icon.
                viewModel4.actionState = toolbarActionDelete;
                viewModel4.actionSubject.onNext(toolbarActionDelete);
                // A fresh Enabled mode with an empty set starts the selection from scratch and
                // drops any earlier one.
                SelectMode$Enabled enabled = new SelectMode$Enabled(SetsKt.emptySet());
                viewModel4.selectMode = enabled;
                viewModel4.selectModeSubject.onNext(enabled);
                ListActionSecond selectAllUnchecked = ListActionSecond.INSTANCE;
                // ListActionSecond shows the select-all control with its unchecked icon.
                viewModel4.selectAllState = selectAllUnchecked;
                viewModel4.selectAllSubject.onNext(selectAllUnchecked);
                return;
            }
            case 2: {
                m0.q(blockLogActivity, "this$0");
                BlockLogViewModel viewModel5 = blockLogActivity.getViewModel();
                SelectMode selectMode = viewModel5.selectMode;
                // The lambda ignores its argument and rebuilds the selection from every
                // notification row through selectAllIds.
                kotlin.jvm.functions.Function1 selectAllAction = mode -> { viewModel5.selectAllIds(); return kotlin.Unit.INSTANCE; };
                selectMode.getClass();
                // Outside select mode nothing gets selected, yet select-all is still marked
                // checked below.
                if (selectMode instanceof SelectMode$Enabled) {
                    selectAllAction.invoke(selectMode);
                }
                ListActionThird selectAllChecked = ListActionThird.INSTANCE;
                viewModel5.selectAllState = selectAllChecked;
                viewModel5.selectAllSubject.onNext(selectAllChecked);
                return;
            }
            default: {
                m0.q(blockLogActivity, "this$0");
                blockLogActivity.clearSelection();
                return;
            }
        }
    }
}
