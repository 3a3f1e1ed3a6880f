/*
 * Runs one of several background and UI tasks, chosen by the method called and by `kind`.
 * `subscribe` starts a coroutine block that reports into an RxJava single emitter. `apply` works
 * against the SQLite event store in `owner`, depending on `kind`: 2 inserts an event, 3 runs a
 * statement and a query and then purges events, 4 turns cursor rows into persisted events, and any
 * other value builds client metrics from dropped-event counts. `c` logs a store request, builds a
 * kind-2 instance to do the insert, and then asks the scheduler for an upload. `h` takes a
 * finished review-info task and launches the review screen.
 */
package com.app.adTranquilityPro.app.ui.main;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;

import androidx.media3.common.n1;

import com.google.android.play.core.assetpacks.i1;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.firebase.crashlytics.internal.model.m0;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EventStoreTaskAdapter implements com.google.android.play.core.tasks.a, com.google.android.datatransport.runtime.synchronization.b, com.google.android.datatransport.runtime.scheduling.persistence.i {
    // Selects which of the bundled operations this instance performs.
    public final int kind;
    /**
     * The three Object fields have no fixed type; each method casts them its own way. `subscribe`
     * reads them as scope, context and block. `apply` reads `owner` as the event store and
     * `first`/`second` as operands that depend on `kind`. `c` reads them as uploader, transport
     * context and event. `h` reads them as manager, activity and view model.
     */
    public final Object owner;
    public final Object first;
    public final Object second;

    /**
     * Nothing is checked here. A field of the wrong type only fails, with a ClassCastException,
     * when a method casts it.
     */
    public EventStoreTaskAdapter(Object owner, Object first, Object second, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    /**
     * The scope and context are merged by `m0.J` into a context for a new coroutine tied to the
     * emitter. A wrapper around that coroutine is set as the emitter's disposable before the block
     * is started with the DEFAULT start mode. This order puts the link from subscription to
     * coroutine in place before the block runs at all.
     */
    public final void subscribe(io.reactivex.rxjava3.internal.operators.single.a emitter) {
        kotlinx.coroutines.y scope = (kotlinx.coroutines.y) this.owner;
        kotlin.coroutines.l context = (kotlin.coroutines.l) this.first;
        kotlin.jvm.functions.p block = (kotlin.jvm.functions.p) this.second;
        kotlin.coroutines.l newContext = m0.J(scope, context);
        kotlinx.coroutines.rx3.b coroutine = new kotlinx.coroutines.rx3.b(newContext, emitter);
        kotlinx.coroutines.rx3.a cancellable = new kotlinx.coroutines.rx3.a(coroutine);
        io.reactivex.rxjava3.internal.disposables.b.set(emitter, new io.reactivex.rxjava3.internal.disposables.a(cancellable));
        kotlinx.coroutines.a0.DEFAULT.invoke(block, coroutine, coroutine);
    }

    @Override
    public final Object apply(Object input) {
        // `kind` 2, 3 and 4 each have a case. Every other value, including 0 and 1, falls to the
        // metrics branch in `default`. In every case `input` is cast to a SQLiteDatabase or a
        // Cursor, so it must match the kind.
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        com.google.android.datatransport.runtime.scheduling.persistence.k store = (com.google.android.datatransport.runtime.scheduling.persistence.k) this.owner;
        switch (kind) {
            case 2: {
                com.google.android.datatransport.runtime.i event = (com.google.android.datatransport.runtime.i) first;
                com.google.android.datatransport.runtime.j transportContext = (com.google.android.datatransport.runtime.j) second;
                SQLiteDatabase database = (SQLiteDatabase) input;
                com.google.android.datatransport.c defaultEncoding = com.google.android.datatransport.runtime.scheduling.persistence.k.f;
                long pageCount = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long databaseSize = store.a().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                com.google.android.datatransport.runtime.scheduling.persistence.a config = store.d;
                // When the size has reached the limit `config.a_3`, nothing is inserted. A
                // CACHE_FULL drop of 1 for this event's transport name is passed to `store.c`, and
                // -1 is returned, which `c()` below treats as not stored.
                if (databaseSize >= config.a_3) {
                    store.c(new androidx.media3.exoplayer.analytics.m(1L, event.a, com.google.android.datatransport.runtime.firebase.transport.c.CACHE_FULL));
                    return -1L;
                }
                // An existing transport_contexts row is reused when one is found. Otherwise a new
                // row is inserted, and its row id becomes the event's context_id.
                Long existingContextId = com.google.android.datatransport.runtime.scheduling.persistence.k.b(database, transportContext);
                long contextId;
                if (existingContextId != null) {
                    contextId = existingContextId.longValue();
                } else {
                    ContentValues contextValues = new ContentValues();
                    contextValues.put("backend_name", transportContext.a);
                    contextValues.put("priority", Integer.valueOf(com.google.android.datatransport.runtime.util.a.a(transportContext.c)));
                    // A new context starts with next_request_ms set to 0.
                    contextValues.put("next_request_ms", 0);
                    byte[] extras = transportContext.b;
                    if (extras != null) {
                        // Extras are stored as Base64 with flag 0 (DEFAULT), and only when
                        // present; with null extras the column is left out of the insert.
                        contextValues.put("extras", Base64.encodeToString(extras, 0));
                    }
                    contextId = database.insert("transport_contexts", (String) null, contextValues);
                }
                byte[] payload = event.c.b;
                // A payload exactly `config.e` bytes long still counts as inline; only longer
                // payloads are split.
                boolean inline = payload.length <= config.e;
                ContentValues contentValues = new ContentValues();
                contentValues.put("context_id", Long.valueOf(contextId));
                contentValues.put("transport_name", event.a);
                contentValues.put("timestamp_ms", Long.valueOf(event.d));
                contentValues.put("uptime_ms", Long.valueOf(event.e));
                contentValues.put("payload_encoding", event.c.a.a_3);
                contentValues.put("code", event.b);
                contentValues.put("num_attempts", 0);
                contentValues.put("inline", Boolean.valueOf(inline));
                // A non-inline event keeps an empty payload blob in `events`, and its bytes go to
                // `event_payloads` instead.
                contentValues.put("payload", inline ? payload : new byte[0]);
                // The new row id is the key that every chunk and metadata row below points to.
                // SQLiteDatabase.insert returns -1 if the insert fails.
                long insert = database.insert("events", (String) null, contentValues);
                if (!inline) {
                    // Payloads above the inline limit are stored in numbered chunks.
                    int chunkCount = (int) Math.ceil(((double) payload.length) / ((double) config.e));
                    // `sequence_num` starts at 1. With a 2500-byte payload and a limit of 1000,
                    // ceil(2.5) gives 3 chunks: bytes 0–999, 1000–1999 and 2000–2499. The last
                    // chunk is cut short by Math.min, and the reader in case 4 joins the chunks in
                    // sequence_num order.
                    for (int sequence = 1; sequence <= chunkCount; sequence++) {
                        byte[] chunk = Arrays.copyOfRange(payload, (sequence - 1) * config.e, Math.min(sequence * config.e, payload.length));
                        ContentValues chunkValues = new ContentValues();
                        chunkValues.put("event_id", Long.valueOf(insert));
                        chunkValues.put("sequence_num", Integer.valueOf(sequence));
                        chunkValues.put("bytes", chunk);
                        database.insert("event_payloads", (String) null, chunkValues);
                    }
                }
                // Each metadata entry of the event becomes one `event_metadata` row holding its
                // name and value.
                for (Map.Entry entry : Collections.unmodifiableMap(event.f).entrySet()) {
                    ContentValues metadataValues = new ContentValues();
                    metadataValues.put("event_id", Long.valueOf(insert));
                    metadataValues.put("name", (String) entry.getKey());
                    metadataValues.put("value", (String) entry.getValue());
                    database.insert("event_metadata", (String) null, metadataValues);
                }
                // The result is the id of the new `events` row; the early return above gives -1
                // instead.
                return Long.valueOf(insert);
            }
            case 3: {
                String statementSql = (String) first;
                String querySql = (String) second;
                SQLiteDatabase database = (SQLiteDatabase) input;
                com.google.android.datatransport.c defaultEncoding = com.google.android.datatransport.runtime.scheduling.persistence.k.f;
                store.getClass();
                // The statement runs before the query, so the query and the final delete both see
                // its changes. The query's cursor is then passed through `k.n` to a `g` handler
                // built over the store.
                database.compileStatement(statementSql).execute();
                com.google.android.datatransport.runtime.scheduling.persistence.k.n(database.rawQuery(querySql, null), new com.google.android.datatransport.runtime.scheduling.persistence.g(store, 2));
                // This purge runs after the query handler. An event with 16 or more attempts is
                // removed; one with 15 stays.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                return null;
            }
            case 4: {
                List list = (List) first;
                com.google.android.datatransport.runtime.j transportContext = (com.google.android.datatransport.runtime.j) second;
                Cursor cursor = (Cursor) input;
                com.google.android.datatransport.c defaultEncoding = com.google.android.datatransport.runtime.scheduling.persistence.k.f;
                store.getClass();
                // Expected columns: 0 id, 1 transport name, 2 timestamp_ms, 3 uptime_ms, 4 payload
                // encoding, 5 inline payload, 6 code, 7 inline flag. Results go into `list` rather
                // than the return value.
                while (cursor.moveToNext()) {
                    long eventId = cursor.getLong(0);
                    boolean inline = cursor.getInt(7) != 0;
                    com.facebook.internal.l eventBuilder = new com.facebook.internal.l(2);
                    eventBuilder.a_3 = new HashMap<>();
                    String string = cursor.getString(1);
                    // A null transport name throws and stops the loop. Rows already added to
                    // `list` stay there.
                    if (string != null) {
                        eventBuilder.d = string;
                        eventBuilder.e_2 = cursor.getLong(2);
                        eventBuilder.f_2 = cursor.getLong(3);
                        if (inline) {
                            com.google.android.datatransport.c encoding = defaultEncoding;
                            // A null encoding name falls back to the store's default encoding
                            // `k.f`.
                            String encodingName = cursor.getString(4);
                            if (encodingName != null) {
                                encoding = new com.google.android.datatransport.c(encodingName);
                            }
                            eventBuilder.m(new com.google.android.datatransport.runtime.m(encoding, cursor.getBlob(5)));
                        } else {
                            com.google.android.datatransport.c encoding = defaultEncoding;
                            String encodingName = cursor.getString(4);
                            if (encodingName != null) {
                                encoding = new com.google.android.datatransport.c(encodingName);
                            }
                            // For a non-inline event, the payload comes from its `event_payloads`
                            // rows ordered by sequence_num. These rows go through `k.n` with an
                            // `n1(8)` handler, and the result is cast to byte[].
                            eventBuilder.m(new com.google.android.datatransport.runtime.m(encoding, (byte[]) com.google.android.datatransport.runtime.scheduling.persistence.k.n(store.a().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num"), new n1(8))));
                        }
                        // The code is set only when the column is non-null; otherwise the builder
                        // keeps no code.
                        if (!cursor.isNull(6)) {
                            eventBuilder.b = Integer.valueOf(cursor.getInt(6));
                        }
                        // Each persisted event pairs the row id with the transport context passed
                        // in, not with one read from the row.
                        list.add(new com.google.android.datatransport.runtime.scheduling.persistence.b(eventId, transportContext, eventBuilder.d()));
                    } else {
                        throw new NullPointerException("Null transportName");
                    }
                }
                return null;
            }
            default: {
                Map map = (Map) first;
                com.google.firebase.messaging.w metricsBuilder = (com.google.firebase.messaging.w) second;
                Cursor cursor = (Cursor) input;
                com.google.android.datatransport.c defaultEncoding = com.google.android.datatransport.runtime.scheduling.persistence.k.f;
                store.getClass();
                // Expected columns: 0 log source, 1 reason number, 2 dropped count.
                while (cursor.moveToNext()) {
                    String logSource = cursor.getString(0);
                    int reasonNumber = cursor.getInt(1);
                    // The reason number is matched against seven known reasons in turn. A number
                    // that matches REASON_UNKNOWN itself, or none of the seven, leaves the reason
                    // as REASON_UNKNOWN.
                    com.google.android.datatransport.runtime.firebase.transport.c reason = com.google.android.datatransport.runtime.firebase.transport.c.REASON_UNKNOWN;
                    if (reasonNumber != reason.getNumber()) {
                        com.google.android.datatransport.runtime.firebase.transport.c messageTooOld = com.google.android.datatransport.runtime.firebase.transport.c.MESSAGE_TOO_OLD;
                        if (reasonNumber != messageTooOld.getNumber()) {
                            com.google.android.datatransport.runtime.firebase.transport.c cacheFull = com.google.android.datatransport.runtime.firebase.transport.c.CACHE_FULL;
                            if (reasonNumber != cacheFull.getNumber()) {
                                com.google.android.datatransport.runtime.firebase.transport.c payloadTooBig = com.google.android.datatransport.runtime.firebase.transport.c.PAYLOAD_TOO_BIG;
                                if (reasonNumber != payloadTooBig.getNumber()) {
                                    com.google.android.datatransport.runtime.firebase.transport.c maxRetriesReached = com.google.android.datatransport.runtime.firebase.transport.c.MAX_RETRIES_REACHED;
                                    if (reasonNumber != maxRetriesReached.getNumber()) {
                                        com.google.android.datatransport.runtime.firebase.transport.c invalidPayload = com.google.android.datatransport.runtime.firebase.transport.c.INVALID_PAYLOD;
                                        if (reasonNumber != invalidPayload.getNumber()) {
                                            com.google.android.datatransport.runtime.firebase.transport.c serverError = com.google.android.datatransport.runtime.firebase.transport.c.SERVER_ERROR;
                                            if (reasonNumber != serverError.getNumber()) {
                                                // This call is reached only for numbers that match
                                                // no known reason. It passes the number, the tag and
                                                // the message, and the reason stays REASON_UNKNOWN.
                                                androidx.media3.extractor.mp4.l.h(reasonNumber, "SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN");
                                            } else {
                                                reason = serverError;
                                            }
                                        } else {
                                            reason = invalidPayload;
                                        }
                                    } else {
                                        reason = maxRetriesReached;
                                    }
                                } else {
                                    reason = payloadTooBig;
                                }
                            } else {
                                reason = cacheFull;
                            }
                        } else {
                            reason = messageTooOld;
                        }
                    }
                    long eventsDropped = cursor.getLong(2);
                    // Rows are grouped by log source. The list for a source is created on its
                    // first row, so several reasons for one source share a list.
                    if (!map.containsKey(logSource)) {
                        map.put(logSource, new ArrayList<>());
                    }
                    List droppedList = (List) map.get(logSource);
                    int logEventDroppedConstant = com.google.android.datatransport.runtime.firebase.transport.d.c;
                    androidx.media3.extractor.jpeg.c droppedBuilder = new androidx.media3.extractor.jpeg.c(2);
                    droppedBuilder.c_2 = reason;
                    droppedBuilder.b = eventsDropped;
                    // Each row adds one entry holding its count and reason; rows with the same
                    // source and reason are not merged.
                    droppedList.add(new com.google.android.datatransport.runtime.firebase.transport.d(droppedBuilder.b,
                            (com.google.android.datatransport.runtime.firebase.transport.c) droppedBuilder.c_2));
                }
                // Each map key produces one per-source metrics entry whose list is wrapped
                // read-only. Entries come out in the map's own iteration order.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    int logSourceMetricsConstant = com.google.android.datatransport.runtime.firebase.transport.e.c;
                    androidx.work.impl.model.l sourceBuilder = new androidx.work.impl.model.l(10);
                    sourceBuilder.b = (String) entry.getKey();
                    sourceBuilder.c_2 = (List) entry.getValue();
                    com.google.android.datatransport.runtime.firebase.transport.e logSourceMetrics = new com.google.android.datatransport.runtime.firebase.transport.e((String) sourceBuilder.b,
                            Collections.unmodifiableList((List) sourceBuilder.c_2));
                    ((List) metricsBuilder.c).add(logSourceMetrics);
                }
                long now = ((com.google.android.datatransport.runtime.time.c) store.b).a();
                // The current time from `store.b` is passed to `store.c` inside an `h(0, now)`
                // object. The result is cast to the window type and kept in the builder.
                metricsBuilder.b_2 = (com.google.android.datatransport.runtime.firebase.transport.g) store.c(new com.google.android.datatransport.runtime.scheduling.persistence.h(0, now));
                int globalMetricsConstant = com.google.android.datatransport.runtime.firebase.transport.b.b;
                androidx.appcompat.app.t storageBuilder = new androidx.appcompat.app.t(20);
                androidx.emoji2.text.u sizeBuilder = new androidx.emoji2.text.u();
                long pageCount = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong();
                // The current size uses the same page-size × page-count product as case 2. The
                // maximum, however, comes from the static `a.f` config, not from `store.d`.
                long currentCacheSize = sizeBuilder.a = store.a().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                long maxCacheSize = sizeBuilder.b = com.google.android.datatransport.runtime.scheduling.persistence.a.f.a_3;
                storageBuilder.b_2 = new com.google.android.datatransport.runtime.firebase.transport.f(currentCacheSize, maxCacheSize);
                metricsBuilder.d = new com.google.android.datatransport.runtime.firebase.transport.b((com.google.android.datatransport.runtime.firebase.transport.f) storageBuilder.b_2);
                // The builder's last field comes from the store's `e` supplier.
                metricsBuilder.a_3 = (String) store.e.get();
                return new com.google.android.datatransport.runtime.firebase.transport.a((com.google.android.datatransport.runtime.firebase.transport.g) metricsBuilder.b_2,
                        Collections.unmodifiableList((List) metricsBuilder.c),
                        (com.google.android.datatransport.runtime.firebase.transport.b) metricsBuilder.d, (String) metricsBuilder.a_3);
            }
        }
    }

    @Override
    public final Object c() {
        // The uploader's `d` field is used as the event store, and its `a` field receives the
        // scheduling call at the end.
        com.google.android.datatransport.runtime.scheduling.a uploader = (com.google.android.datatransport.runtime.scheduling.a) this.owner;
        Object[] args = new Object[3];
        com.google.android.datatransport.runtime.j transportContext = (com.google.android.datatransport.runtime.j) this.first;
        com.google.android.datatransport.runtime.i event = (com.google.android.datatransport.runtime.i) this.second;
        com.google.android.datatransport.runtime.scheduling.persistence.k store = (com.google.android.datatransport.runtime.scheduling.persistence.k) uploader.d;
        store.getClass();
        args[0] = transportContext.c;
        args[1] = event.a;
        args[2] = transportContext.a;
        // The tag becomes "TRuntime.SQLiteEventStore", and level 3 is Log.DEBUG, so the message is
        // only formatted when debug logging is on for that tag.
        String tag = "TRuntime.".concat("SQLiteEventStore");
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, String.format("Storing event with priority=%s, name=%s for destination %s", args));
        }
        // The argument order matters: store, event, context maps onto `apply` case 2, which reads
        // `first` as the event and `second` as the context. The call returns the new row id, or -1
        // when the cache is full.
        Long storedId = (Long) store.c(new EventStoreTaskAdapter(store, event, transportContext, 2));
        if (storedId.longValue() >= 1) {
            new com.google.android.datatransport.runtime.scheduling.persistence.b(storedId.longValue(), transportContext, event);
        }
        ((com.google.android.datatransport.runtime.scheduling.jobscheduling.d) uploader.a).a(transportContext, 1, false);
        return null;
    }

    @Override
    public final void h(androidx.browser.customtabs.a task) {
        retrofit2.adapter.rxjava3.f manager = (retrofit2.adapter.rxjava3.f) this.owner;
        Activity activity = (Activity) this.first;
        MainViewModel mainViewModel = (MainViewModel) this.second;
        m0.q(manager, "$manager");
        m0.q(activity, "$activity");
        m0.q(mainViewModel, "this$0");
        m0.q(task, "task");
        // When `task.j()` is true, the result is treated as review info and the review screen is
        // launched. Otherwise the value of `task.e()` is logged under "error:" and nothing is
        // shown.
        if (task.j()) {
            Object result = task.f();
            m0.p(result, "getResult(...)");
            com.google.android.play.core.review.a reviewInfo = (com.google.android.play.core.review.a) result;
            // The intent opens Play Core's dialog wrapper activity. It carries the review info's
            // confirmation intent and a result receiver bound to the manager's handler and to a
            // fresh completion source.
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", reviewInfo.a);
            i1 completionSource = new i1();
            intent.putExtra("result_receiver", new com.google.android.play.core.review.b((Handler) manager.c_2, completionSource));
            activity.startActivity(intent);
            // The completion source's `a` is taken as the review-flow task. A listener holding the
            // view model is added to the flow's inner task on Play Core's executor, and then
            // `reviewFlow.c()` is called.
            androidx.browser.customtabs.a reviewFlow = (androidx.browser.customtabs.a) completionSource.a;
            m0.p(reviewFlow, "launchReviewFlow(...)");
            androidx.core.view.inputmethod.b listener = new androidx.core.view.inputmethod.b(19, mainViewModel);
            androidx.core.os.j executor = com.google.android.play.core.tasks.d.a;
            ((com.google.android.gms.tasks.o) reviewFlow.c).b(new com.google.android.play.core.tasks.e(executor, listener));
            reviewFlow.c();
            return;
        }
        Log.e("error:", String.valueOf(task.e()));
    }
}
