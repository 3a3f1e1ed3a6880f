/*
 * Persistence contract for analytics events: deferred writes and deletes, plus a change-driven
 * stream of the oldest stored event.
 */
package com.app.adTranquilityPro.analytics.db;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

public interface AnalyticsEventDao {
    Completable addEvent(AnalyticsEventEntity analyticsEventEntity);

    Completable addEventList(List<AnalyticsEventEntity> list);

    Completable deleteEvents(List<String> list);

    Flowable<List<AnalyticsEventEntity>> listenToEventsChanges();
}
