package com.app.adTranquilityPro.notificationblocker.ui.list;

import android.view.View;

import autodispose2.u;

import com.app.adTranquilityPro.analytics.domain.ErrorLogConsumer;
import com.app.adTranquilityPro.notificationblocker.db.BlockedNotificationDao;
import com.app.adTranquilityPro.notificationblocker.db.DeleteNotificationsCall;
import com.app.adTranquilityPro.notificationblocker.domain.BlockerStateHolder;
import com.app.adTranquilityPro.notificationblocker.repository.NotificationRepository;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.SelectAllChecked;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.SelectAllUnchecked;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.SelectMode;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.SelectMode$Enabled;
import com.app.adTranquilityPro.notificationblocker.ui.list.data.ToolbarActionDelete;
import com.google.firebase.crashlytics.internal.model.m0;

import io.reactivex.rxjava3.internal.operators.completable.k;

import java.util.HashSet;
import java.util.List;

import kotlin.collections.q;
import kotlin.collections.s;

/**
 * One listener class serves several views; type selects the action: 0 deletes the selection, 1
 * enters delete mode, 2 selects all, anything else clears the selection.
 */
public final class BlockLogClickListener implements View.OnClickListener {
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
                kotlin.reflect.f[] fVarArr = BlockLogActivity.propertyDelegates;
                m0.q(blockLogActivity, "this$0");
                BlockLogViewModel viewModel3 = blockLogActivity.getViewModel();
                SelectMode selectMode2 = viewModel3.selectMode;
                selectMode2.getClass();
                // Outside select mode the list is empty, so the delete below becomes an
                // already-completed Completable and touches no rows.
                List listY0 = selectMode2 instanceof SelectMode$Enabled ? q.y0(((SelectMode$Enabled) selectMode2).getSelectedNotifications()) : s.a_3;
                io.reactivex.rxjava3.core.b completable;
                if (listY0.isEmpty()) {
                    completable = io.reactivex.rxjava3.internal.operators.completable.f.a;
                } else {
                    // Both branches only read sizes and discard them; they change nothing about
                    // the delete.
                    if (viewModel3.notifications.size() > 1000) {
                        viewModel3.notifications.size();
                        listY0.size();
                    } else {
                        viewModel3.notifications.size();
                        listY0.size();
                    }
                    // Delete the selected ids in chunks of 999
                    List listF0 = q.f0(listY0, 999);
                    // A HashSet of Completables gives no ordering between chunks; each chunk
                    // deletes independent ids, so order does not matter.
                    HashSet hashSet = new HashSet();
                    for (Object chunk : listF0) {
                        List notificationsIds = (List) chunk;
                        BlockerStateHolder blockerStateHolder2 = viewModel3.repository;
                        blockerStateHolder2.getClass();
                        m0.q(notificationsIds, "notificationsIds");
                        NotificationRepository notificationRepository = blockerStateHolder2.repository;
                        notificationRepository.getClass();
                        BlockedNotificationDao dao = (BlockedNotificationDao) notificationRepository.dao;
                        dao.getClass();
                        DeleteNotificationsCall deleteNotificationsCall = new DeleteNotificationsCall(dao, 0, notificationsIds);
                        hashSet.add(androidx.work.impl.model.f.q0(new io.reactivex.internal.operators.completable.a(deleteNotificationsCall)));
                    }
                    // The merged Completable finishes only after every chunk finishes; one failing
                    // chunk fails the whole delete.
                    completable = new io.reactivex.rxjava3.internal.operators.completable.e(0, hashSet);
                }
                androidx.core.view.inputmethod.b b2 = new androidx.core.view.inputmethod.b(1, viewModel3);
                io.reactivex.rxjava3.internal.functions.b dVar = io.reactivex.rxjava3.internal.functions.f.d;
                // The delete runs off the main thread and results are delivered on the Android
                // main thread, so b2 may touch the view model's UI state.
                io.reactivex.rxjava3.internal.operators.completable.i i1 = new k(completable, dVar, b2)
                        .f(io.reactivex.rxjava3.schedulers.e.c).b(io.reactivex.rxjava3.android.schedulers.c.a());
                autodispose2.h lifecycle = android.support.v4.media.session.a.e(blockLogActivity.getLifecycle());
                // Tied to the activity lifecycle, so a delete still running is disposed when the
                // activity goes away instead of calling back into it.
                u autoDispose = new autodispose2.c(lifecycle, i1);
                androidx.media3.common.a a2 = new androidx.media3.common.a(2);
                timber.log.a tree = timber.log.c.a;
                // Errors go to the logging consumer rather than being thrown on the main thread.
                autoDispose.a(a2, new ErrorLogConsumer(tree, 21));
                return;
            }
            case 1: {
                kotlin.reflect.f[] fVarArr2 = BlockLogActivity.propertyDelegates;
                m0.q(blockLogActivity, "this$0");
                BlockLogViewModel viewModel4 = blockLogActivity.getViewModel();
                ToolbarActionDelete toolbarActionDelete = ToolbarActionDelete.INSTANCE;
                // Each state field is set before its subject emits, so a subscriber reading the
                // field sees the same value it receives.
                viewModel4.actionState = toolbarActionDelete;
                viewModel4.actionSubject.d(toolbarActionDelete);
                // Delete mode starts with nothing selected, matching the unchecked select-all
                // state set below.
                SelectMode$Enabled enabled = new SelectMode$Enabled(kotlin.collections.u.a);
                viewModel4.selectMode = enabled;
                viewModel4.selectModeSubject.d(enabled);
                SelectAllUnchecked selectAllUnchecked = SelectAllUnchecked.INSTANCE;
                viewModel4.selectAllState = selectAllUnchecked;
                viewModel4.selectAllSubject.d(selectAllUnchecked);
                return;
            }
            case 2: {
                kotlin.reflect.f[] fVarArr3 = BlockLogActivity.propertyDelegates;
                m0.q(blockLogActivity, "this$0");
                BlockLogViewModel viewModel5 = blockLogActivity.getViewModel();
                SelectMode selectMode = viewModel5.selectMode;
                androidx.datastore.core.s selectAllAction = new androidx.datastore.core.s(13, viewModel5);
                selectMode.getClass();
                // Select-all only acts while select mode is enabled; the checked state is still
                // emitted either way.
                if (selectMode instanceof SelectMode$Enabled) {
                    selectAllAction.b(selectMode);
                }
                SelectAllChecked selectAllChecked = SelectAllChecked.INSTANCE;
                viewModel5.selectAllState = selectAllChecked;
                viewModel5.selectAllSubject.d(selectAllChecked);
                return;
            }
            default: {
                kotlin.reflect.f[] fVarArr4 = BlockLogActivity.propertyDelegates;
                m0.q(blockLogActivity, "this$0");
                blockLogActivity.clearSelection();
                return;
            }
        }
    }
}
