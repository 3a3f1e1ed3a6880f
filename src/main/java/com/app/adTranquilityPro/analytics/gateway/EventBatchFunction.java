package com.app.adTranquilityPro.analytics.gateway;

import android.os.BaseBundle;

import com.app.adTranquilityPro.analytics.db.AnalyticsEventDao;
import com.app.adTranquilityPro.analytics.db.AnalyticsEventEntity;
import com.google.android.gms.common.internal.l;
import com.google.firebase.crashlytics.internal.model.m0;
import com.google.gson.t;
import com.google.gson.u;
import com.google.gson.w;

import io.reactivex.rxjava3.internal.operators.completable.i;
import io.reactivex.rxjava3.internal.operators.completable.p;
import io.reactivex.rxjava3.internal.operators.flowable.p0;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.n;

/**
 * Mode 1 is the upload pipeline step used by the gateway; mode 0 deletes a batch and is used after
 * a send succeeds.
 */
public final /* synthetic */ class EventBatchFunction implements io.reactivex.rxjava3.functions.e {
    public final /* synthetic */ int mode;

    public /* synthetic */ EventBatchFunction(RxAnalyticsGateway rxAnalyticsGateway, int mode) {
        this.mode = mode;
        this.gateway = rxAnalyticsGateway;
    }

    public final /* synthetic */ RxAnalyticsGateway gateway;

    // Mode 0 deletes the given events; any other mode sends them and deletes them once sent
    public final io.reactivex.rxjava3.core.b processEvents(List list) {
        int mode = this.mode;
        RxAnalyticsGateway gateway = this.gateway;
        switch (mode) {
            case 0:
                {
                    AnalyticsEventDao eventDao = gateway.eventDao;
                    m0.n(list);
                    return androidx.work.impl.model.f.q0(eventDao.deleteEvents(list));
                }
            default:
                {
                    m0.q(list, "it");
                    gateway.analyticsDomain.getClass();
                    Iterable iterable = (Iterable) list;
                    // Capacity matches the batch size, one JSON object per stored event.
                    ArrayList<u> payloads = new ArrayList<>(n.b0(iterable));
                    for (AnalyticsEventEntity entity : (Iterable<AnalyticsEventEntity>) iterable) {
                        m0.q(entity, "event");
                        u json = new u();
                        String eventName = entity.getEventName();
                        t jsonNull = t.a;
                        // A null event name becomes JSON null rather than being skipped, so every
                        // object has an "event" key.
                        json.f("event", eventName == null ? jsonNull : new w(eventName));
                        BaseBundle eventPayload = entity.getEventPayload();
                        if (eventPayload != null) {
                            Iterable keys = eventPayload.keySet();
                            if (keys != null) {
                                for (String key : (Iterable<String>) keys) {
                                    Object value = eventPayload.get(key);
                                    // A null bundle value fails here and the whole batch errors
                                    // instead of sending a partial object.
                                    m0.n(value);
                                    // Booleans and numbers keep their JSON type; everything else
                                    // is sent as its string form.
                                    if (value instanceof Boolean) {
                                        Boolean flag = (Boolean) value;
                                        json.f(key, new w(flag));
                                        continue;
                                    }
                                    if (value instanceof Number) {
                                        Number number = (Number) value;
                                        json.f(key, new w(number));
                                        continue;
                                    }
                                    String text = value.toString();
                                    json.f(key, text == null ? jsonNull : new w(text));
                                }
                            }
                        }
                        payloads.add(json);
                    }
                    io.reactivex.rxjava3.core.b send = gateway.api.sendAnalyticsEvents(payloads);
                    // Retries a failed send after a delay, up to the attempt limit set in
                    // EventStreamFunctions.
                    EventStreamFunctions retryHandler = EventStreamFunctions.BUFFER_EVENTS;
                    send.getClass();
                    io.reactivex.rxjava3.core.e sendFlowable;
                    if (send instanceof io.reactivex.rxjava3.internal.fuseable.b) {
                        sendFlowable = ((io.reactivex.rxjava3.internal.fuseable.b) send).c();
                    } else {
                        sendFlowable = new p(0, send);
                    }
                    sendFlowable.getClass();
                    p0 retried = new p0(sendFlowable, retryHandler, 1);
                    // The send and its retries are subscribed on the gateway's single-thread
                    // scheduler.
                    i sendOnScheduler = new io.reactivex.rxjava3.internal.operators.completable.e(3, retried)
                            .b(gateway.scheduler);
                    PendingEventsSupplier deleteSupplier = new PendingEventsSupplier(gateway, list);
                    io.reactivex.rxjava3.internal.operators.completable.e deleteDeferred = new io.reactivex.rxjava3.internal.operators.completable.e(1,
                            deleteSupplier);
                    // Delete is deferred behind the send, so events leave the store only after the
                    // server accepts them.
                    io.reactivex.rxjava3.internal.operators.completable.c sendThenDelete = new io.reactivex.rxjava3.internal.operators.completable.c(sendOnScheduler,
                            0, deleteDeferred);
                    l errorFilter = io.reactivex.rxjava3.internal.functions.f.f;
                    // Errors are swallowed so one failed batch does not end the upload stream; the
                    // events stay stored and are retried on a later emission.
                    return new io.reactivex.rxjava3.internal.operators.completable.c(sendThenDelete, 1, errorFilter);
                }
        }
    }

    @Override // io.reactivex.rxjava3.functions.e
    public final Object apply(Object o) {
        return switch (mode) {
            case 0 -> processEvents((List) o);
            default -> processEvents((List) o);
        };
    }
}
