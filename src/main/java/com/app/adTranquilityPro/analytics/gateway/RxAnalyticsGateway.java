/*
 * Stores each tracked event through the DAO and uploads stored events in the background while the
 * app state is true. The constructor wires one long-lived stream. It combines the latest Boolean
 * state with the latest event list and keeps pairs whose state is true. It then takes the list and
 * drops empty lists and lists that EntityIdComparator matches to the previous one.
 * switchMapCompletable then sends each batch through EventBatchFunction, which deletes it after a
 * successful send. track only inserts, and uploads are driven by the DAO's change stream.
 */
package com.app.adTranquilityPro.analytics.gateway;

import android.os.Bundle;

import com.app.adTranquilityPro.analytics.api.AnalyticsApi;
import com.app.adTranquilityPro.analytics.db.AnalyticsEventDao;
import com.app.adTranquilityPro.analytics.db.AnalyticsEventEntity;
import com.app.adTranquilityPro.analytics.domain.AnalyticsStub;
import com.app.adTranquilityPro.analytics.domain.DefaultAnalyticsEvent;
import com.app.adTranquilityPro.analytics.domain.ErrorLogConsumer;
import com.app.adTranquilityPro.app.gateway.AppGateway;
import com.google.firebase.crashlytics.internal.model.m0;

import io.reactivex.BackpressureStrategy;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.schedulers.Schedulers;
import timber.log.Timber;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RxAnalyticsGateway implements AnalyticsSink {
    public final AnalyticsEventDao eventDao;
    public final AnalyticsStub analyticsDomain;
    public final Scheduler scheduler;
    public final AnalyticsApi api;

    public RxAnalyticsGateway(AppGateway appGateway, AnalyticsEventDao eventDao, AnalyticsStub analyticsDomain, AnalyticsApi api) {
        this.eventDao = eventDao;
        this.analyticsDomain = analyticsDomain;
        this.api = api;
        // A single thread means the stream steps and the inserts from track are subscribed and
        // observed in one ordered queue.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Scheduler scheduler = Schedulers.from(executor);
        this.scheduler = scheduler;
        // LATEST backpressure keeps only the newest app state when the downstream lags.
        io.reactivex.Flowable backpressured = appGateway.stateSubject.hide().toFlowable(BackpressureStrategy.LATEST);
        // Combines the latest app state with the latest stored events, producing pairs of a flag
        // and an event list.
        // The pair holds the list first and the flag second, as the stream functions read it.
        Flowable merged = Flowable.combineLatest(androidx.work.impl.model.f.r0(backpressured).subscribeOn(scheduler).observeOn(scheduler),
                androidx.work.impl.model.f.r0(eventDao.listenToEventsChanges()).subscribeOn(scheduler).observeOn(scheduler),
                (state, events) -> new kotlin.Pair<>(events, state)).observeOn(scheduler);
        // This mode-0 test keeps only pairs whose Boolean state is true, so uploads pause while
        // the state is false.
        EventStreamFunctions enabledFilter = EventStreamFunctions.FIRST_OF_PAIR;
        Flowable enabledBatches = merged.filter(enabledFilter);
        EventStreamFunctions listSelector = EventStreamFunctions.SECOND_OF_PAIR;
        Flowable eventLists = enabledBatches.map(listSelector);
        // This mode-1 test passes only non-empty lists.
        EventStreamFunctions nonEmptyFilter = EventStreamFunctions.RETRY_DELAY;
        Flowable nonEmptyLists = eventLists.filter(nonEmptyFilter);
        EntityIdComparator entityIdComparator = EntityIdComparator.SAME_ID_COMPARATOR;
        // switchMapCompletable cancels a running upload when a new list arrives, so this filter
        // decides which store changes may interrupt a batch in flight.
        Flowable distinctLists = nonEmptyLists.distinctUntilChanged(entityIdComparator);
        Flowable observedLists = distinctLists.subscribeOn(scheduler);
        // Upload errors are turned into completion inside this function, so the outer subscription
        // keeps running after a failed batch.
        EventBatchFunction eventBatchFunction = new EventBatchFunction(this, 1);
        Completable completable = observedLists.switchMapCompletable(eventBatchFunction);
        Action completeAction = () -> { };
        Timber.Tree tree = Timber.Forest;
        ErrorLogConsumer errorLogConsumer = new ErrorLogConsumer(tree, 2);
        completable.subscribe(completeAction, errorLogConsumer);
    }

    @Override
    public final void track(DefaultAnalyticsEvent event) {
        this.analyticsDomain.getClass();
        // The random id is what the comparator reads and what the deletion uses after upload.
        String id = UUID.randomUUID().toString();
        m0.p(id, "toString(...)");
        // The stored time is when track ran, not when the event is uploaded.
        long currentTimeMillis = System.currentTimeMillis();
        String eventName = event.getEventName();
        Bundle payload = event.getEventPayload();
        AnalyticsEventEntity analyticsEventEntity = new AnalyticsEventEntity(id, currentTimeMillis, eventName, payload);
        // The insert is subscribed on the gateway scheduler and reports on the main thread; track
        // returns before the insert finishes.
        Completable insertion = androidx.work.impl.model.f.q0(this.eventDao.addEvent(analyticsEventEntity)).subscribeOn(this.scheduler).observeOn(AndroidSchedulers.mainThread());
        insertion.subscribe(
                        () -> { },
                        new ErrorLogConsumer(Timber.Forest, 3)
        );
    }
}
