/*
 * Turns one batch of stored analytics events into a Completable that either deletes the batch from
 * the DAO or uploads it and deletes it afterwards. The gateway's event stream uses the upload mode
 * through switchMapCompletable. PendingEventsSupplier uses the delete mode only after that upload
 * has completed. Both modes work through the gateway's DAO, API and scheduler. In the delete mode
 * the list holds ids, and in the upload mode it holds AnalyticsEventEntity objects.
 */
package com.app.adTranquilityPro.analytics.gateway;

import android.os.BaseBundle;

import com.app.adTranquilityPro.analytics.db.AnalyticsEventDao;
import com.app.adTranquilityPro.analytics.db.AnalyticsEventEntity;
import com.google.firebase.crashlytics.internal.model.m0;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final /* synthetic */ class EventBatchFunction implements Function {
    public final /* synthetic */ int mode;

    public /* synthetic */ EventBatchFunction(RxAnalyticsGateway rxAnalyticsGateway, int mode) {
        this.mode = mode;
        this.gateway = rxAnalyticsGateway;
    }

    public final /* synthetic */ RxAnalyticsGateway gateway;

    // Mode 0 deletes the given events; any other mode sends them and deletes them once sent
    public final Completable processEvents(List list) {
        int mode = this.mode;
        RxAnalyticsGateway gateway = this.gateway;
        switch (mode) {
            case 0:
                {
                    AnalyticsEventDao eventDao = gateway.eventDao;
                    m0.n(list);
                    // The list arriving here is the id list built by PendingEventsSupplier.
                    return androidx.work.impl.model.f.q0(eventDao.deleteEvents(list));
                }
            default:
                {
                    m0.q(list, "it");
                    gateway.analyticsDomain.getClass();
                    Iterable iterable = (Iterable) list;
                    // Each entity becomes one JSON object, and the whole batch is sent in a single
                    // API call.
                    ArrayList<JsonObject> payloads = new ArrayList<>(list.size());
                    for (AnalyticsEventEntity entity : (Iterable<AnalyticsEventEntity>) iterable) {
                        m0.q(entity, "event");
                        JsonObject json = new JsonObject();
                        String eventName = entity.getEventName();
                        JsonNull jsonNull = JsonNull.INSTANCE;
                        // A null event name is sent as JSON null rather than left out.
                        json.add("event", eventName == null ? jsonNull : new JsonPrimitive(eventName));
                        BaseBundle eventPayload = entity.getEventPayload();
                        if (eventPayload != null) {
                            Iterable keys = eventPayload.keySet();
                            if (keys != null) {
                                // Payload keys sit beside the event name in the same object, so a
                                // payload key called event replaces the name already added.
                                for (String key : (Iterable<String>) keys) {
                                    Object value = eventPayload.get(key);
                                    m0.n(value);
                                    // Booleans and numbers keep their JSON types; anything else,
                                    // for example a nested Bundle, is sent as its toString text.
                                    if (value instanceof Boolean) {
                                        Boolean flag = (Boolean) value;
                                        json.add(key, new JsonPrimitive(flag));
                                        continue;
                                    }
                                    if (value instanceof Number) {
                                        Number number = (Number) value;
                                        json.add(key, new JsonPrimitive(number));
                                        continue;
                                    }
                                    String text = value.toString();
                                    json.add(key, text == null ? jsonNull : new JsonPrimitive(text));
                                }
                            }
                        }
                        payloads.add(json);
                    }
                    Completable send = gateway.api.sendAnalyticsEvents(payloads);
                    // With this handler, retryWhen resends after five-second waits and gives up
                    // when the hundredth failure arrives.
                    EventStreamFunctions retryHandler = EventStreamFunctions.BUFFER_EVENTS;
                    send.getClass();
                    Completable sendOnScheduler = send.retryWhen(retryHandler)
                            .observeOn(gateway.scheduler);
                    PendingEventsSupplier deleteSupplier = new PendingEventsSupplier(gateway, list);
                    // defer builds the deletion only when andThen subscribes to it, which happens
                    // after the send has completed, so a failed send deletes nothing.
                    Completable deleteDeferred = Completable.defer(
                            deleteSupplier);
                    Completable sendThenDelete = sendOnScheduler.andThen(
                            deleteDeferred);
                    // The final send or delete error ends this batch quietly, so the outer
                    // switchMapCompletable keeps running and undelivered events stay stored for a
                    // later emission.
                    return sendThenDelete.onErrorComplete();
                }
        }
    }

    @Override // io.reactivex.rxjava3.functions.e
    public final Object apply(Object o) {
        // Both branches make the same call, because the mode is read again inside processEvents.
        return switch (mode) {
            case 0 -> processEvents((List) o);
            default -> processEvents((List) o);
        };
    }
}
