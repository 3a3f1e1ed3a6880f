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

import io.reactivex.internal.operators.flowable.o;
import io.reactivex.internal.operators.flowable.s;
import io.reactivex.internal.operators.flowable.u;
import io.reactivex.internal.operators.flowable.w;
import io.reactivex.rxjava3.core.r;
import io.reactivex.rxjava3.internal.operators.flowable.c0;
import io.reactivex.rxjava3.internal.operators.flowable.l1;
import io.reactivex.rxjava3.internal.operators.flowable.m;
import io.reactivex.rxjava3.internal.operators.flowable.p0;
import io.reactivex.rxjava3.internal.schedulers.j;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stores events locally and uploads them in batches whenever the app state or the stored events
 * change.
 */
public final class RxAnalyticsGateway implements AnalyticsSink {
    public final AnalyticsEventDao eventDao;
    public final AnalyticsStub analyticsDomain;
    public final j scheduler;
    public final AnalyticsApi api;

    public RxAnalyticsGateway(AppGateway appGateway, AnalyticsEventDao eventDao, AnalyticsStub analyticsDomain, AnalyticsApi api) {
        this.eventDao = eventDao;
        this.analyticsDomain = analyticsDomain;
        this.api = api;
        // A single thread keeps database access, sending and deleting in order for this gateway.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        r source = io.reactivex.rxjava3.schedulers.e.a;
        j scheduler = new j(executor);
        this.scheduler = scheduler;
        io.reactivex.subjects.b stateSubject = appGateway.stateSubject;
        stateSubject.getClass();
        io.reactivex.internal.operators.observable.b stateObservable = new io.reactivex.internal.operators.observable.b(stateSubject);
        // LATEST keeps only the newest state when the consumer is busy, because older states are
        // outdated.
        io.reactivex.a strategy = io.reactivex.a.LATEST;
        o stateFlowable = new o(stateObservable);
        io.reactivex.d backpressured = stateFlowable;
        // Converts the state stream to a Flowable with the chosen backpressure strategy
        switch (strategy) {
            case DROP:
                backpressured = new u(stateFlowable);
                break;
            case LATEST:
                backpressured = new w(stateFlowable, 1);
                break;
            case MISSING:
                break;
            case ERROR:
                backpressured = new w(stateFlowable, 0);
                break;
            default:
                {
                    int capacity = io.reactivex.d.a;
                    io.reactivex.internal.functions.b.a(capacity, "capacity");
                    backpressured = new s(stateFlowable, capacity);
                    break;
                }
        }
        // Combines the latest app state with the latest stored events, producing pairs of a flag
        // and an event list.
        c0 merged = io.reactivex.rxjava3.core.e.f(androidx.work.impl.model.f.r0(backpressured).l(scheduler).i(scheduler),
                androidx.work.impl.model.f.r0(eventDao.listenToEventsChanges()).l(scheduler).i(scheduler),
                new androidx.media3.common.a(0)).i(scheduler);
        EventStreamFunctions enabledFilter = EventStreamFunctions.FIRST_OF_PAIR;
        // Passes pairs only while the flag is true, so uploads pause while it is false.
        p0 enabledBatches = new p0(merged, enabledFilter, 2);
        EventStreamFunctions listSelector = EventStreamFunctions.SECOND_OF_PAIR;
        p0 eventLists = new p0(enabledBatches, listSelector, 0);
        EventStreamFunctions nonEmptyFilter = EventStreamFunctions.RETRY_DELAY;
        // Empty lists are dropped so no empty request is ever sent.
        p0 nonEmptyLists = new p0(eventLists, nonEmptyFilter, 2);
        EntityIdComparator entityIdComparator = EntityIdComparator.SAME_ID_COMPARATOR;
        m distinctLists = new m(nonEmptyLists, entityIdComparator);
        l1 observedLists = distinctLists.l(scheduler);
        EventBatchFunction eventBatchFunction = new EventBatchFunction(this, 1);
        io.reactivex.rxjava3.internal.functions.f.a(2, "prefetch");
        // Each new batch replaces an upload still in progress, because the newest list already
        // holds all pending events.
        io.reactivex.rxjava3.core.b completable = new io.reactivex.rxjava3.internal.operators.mixed.c(observedLists, eventBatchFunction,
                io.reactivex.rxjava3.internal.util.d.IMMEDIATE);
        androidx.media3.common.a completeAction = new androidx.media3.common.a(0);
        timber.log.a tree = timber.log.c.a;
        ErrorLogConsumer errorLogConsumer = new ErrorLogConsumer(tree, 2);
        // Subscribed for the gateway's lifetime; errors are only logged.
        completable.d(new io.reactivex.rxjava3.internal.observers.c(completeAction, errorLogConsumer));
    }

    @Override
    public final void track(DefaultAnalyticsEvent event) {
        this.analyticsDomain.getClass();
        // A random UUID gives every stored event a unique id, which the distinct check and delete
        // depend on.
        String id = UUID.randomUUID().toString();
        m0.p(id, "toString(...)");
        long currentTimeMillis = System.currentTimeMillis();
        String eventName = event.getEventName();
        Bundle payload = event.getEventPayload();
        AnalyticsEventEntity analyticsEventEntity = new AnalyticsEventEntity(id, currentTimeMillis, eventName, payload);
        // The insert runs on the gateway thread, and its result is delivered on the Android main
        // thread.
        io.reactivex.rxjava3.core.b insertion = androidx.work.impl.model.f.q0(this.eventDao.addEvent(analyticsEventEntity)).f(this.scheduler).b(io.reactivex.rxjava3.android.schedulers.c.a());
        insertion.d(new io.reactivex.rxjava3.internal.observers.c(
                        new androidx.media3.common.a(1),
                        new ErrorLogConsumer(timber.log.c.a, 3)
                )
        );
    }
}
