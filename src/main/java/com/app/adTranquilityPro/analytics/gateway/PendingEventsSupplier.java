/*
 * Builds, on demand, the Completable that removes an uploaded batch from local storage.
 * Completable.defer calls it only after the upload of the same list has completed. It gathers the
 * batch's ids inside a Single at subscription time and hands that id list to EventBatchFunction in
 * mode 0, which passes it to the DAO's deleteEvents.
 */
package com.app.adTranquilityPro.analytics.gateway;

import com.app.adTranquilityPro.analytics.db.AnalyticsEventEntity;
import com.google.firebase.crashlytics.internal.model.m0;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Supplier;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final /* synthetic */ class PendingEventsSupplier implements Supplier {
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
        Callable<List> eventsCallable = () -> {
            // The store deletes by id.
            List<String> ids = new ArrayList<>(events.size());
            for (Object entity : events) {
                // Every element must be an AnalyticsEventEntity, or the cast throws; the Single
                // then errors, and the upload chain's onErrorComplete absorbs that error.
                ids.add(((AnalyticsEventEntity) entity).getId());
            }
            return ids;
        };
        Single<List> eventsSingle = Single.fromCallable(
                eventsCallable);
        EventBatchFunction deleteEvents = new EventBatchFunction(gateway, 0);
        return eventsSingle.flatMapCompletable(deleteEvents);
    }
}
