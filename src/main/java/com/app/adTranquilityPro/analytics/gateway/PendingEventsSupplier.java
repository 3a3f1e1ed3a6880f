package com.app.adTranquilityPro.analytics.gateway;

import com.google.firebase.crashlytics.internal.model.m0;

import java.util.List;

/**
 * Deferred step run after a batch is sent, bound to the gateway and the exact list that was sent.
 */
public final /* synthetic */ class PendingEventsSupplier implements io.reactivex.rxjava3.functions.g {
    public final /* synthetic */ RxAnalyticsGateway gateway;
    public final /* synthetic */ List events;

    public /* synthetic */ PendingEventsSupplier(RxAnalyticsGateway rxAnalyticsGateway, List list) {
        this.gateway = rxAnalyticsGateway;
        this.events = list;
    }

    @Override // io.reactivex.rxjava3.functions.g
    public final Object get() {
        RxAnalyticsGateway gateway = this.gateway;
        m0.q(gateway, "this$0");
        List events = this.events;
        m0.q(events, "$events");
        // Emits the sent batch and removes it from the local store
        androidx.work.impl.utils.g eventsCallable = new androidx.work.impl.utils.g(2, events);
        io.reactivex.rxjava3.internal.operators.single.b eventsSingle = new io.reactivex.rxjava3.internal.operators.single.b(1,
                eventsCallable);
        EventBatchFunction deleteEvents = new EventBatchFunction(gateway, 0);
        // Built per subscription, so the delete runs only once the send has completed.
        return new io.reactivex.rxjava3.internal.operators.completable.c(eventsSingle, 3, deleteEvents);
    }
}
