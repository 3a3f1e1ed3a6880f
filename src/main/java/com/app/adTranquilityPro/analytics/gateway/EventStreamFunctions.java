package com.app.adTranquilityPro.analytics.gateway;

import androidx.recyclerview.widget.l0;

import com.google.firebase.crashlytics.internal.model.m0;

import io.reactivex.rxjava3.core.r;
import io.reactivex.rxjava3.internal.operators.completable.p;
import io.reactivex.rxjava3.internal.operators.flowable.c1;
import io.reactivex.rxjava3.internal.operators.flowable.t1;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Shared functions for the upload stream, chosen by mode; the same mode means different things in
 * apply and in b.
 */
public final class EventStreamFunctions implements io.reactivex.rxjava3.functions.f, io.reactivex.rxjava3.functions.e {
    public static final EventStreamFunctions FIRST_OF_PAIR;
    public static final EventStreamFunctions RETRY_DELAY;
    public static final EventStreamFunctions SECOND_OF_PAIR;
    public static final EventStreamFunctions REPLAY_EVENTS;
    public static final EventStreamFunctions BUFFER_EVENTS;
    public final int mode;

    static {
        FIRST_OF_PAIR = new EventStreamFunctions(0);
        RETRY_DELAY = new EventStreamFunctions(1);
        // Same mode as FIRST_OF_PAIR: apply takes the list from the pair, while b reads the pair's
        // Boolean.
        SECOND_OF_PAIR = new EventStreamFunctions(0);
        // Same mode as RETRY_DELAY: apply turns an error/attempt pair into a retry signal, while b
        // passes only non-empty lists.
        REPLAY_EVENTS = new EventStreamFunctions(1);
        BUFFER_EVENTS = new EventStreamFunctions(2);
    }

    public EventStreamFunctions(int mode) {
        this.mode = mode;
    }

    @Override // io.reactivex.rxjava3.functions.e
    public Object apply(Object pair) {
        switch (mode) {
            case 0 -> {
                kotlin.h it = (kotlin.h) pair;
                m0.q(it, "it");
                return (List) it.a;
            }
            case 1 -> {
                kotlin.h pair2 = (kotlin.h) pair;
                m0.q(pair2, "pair");
                Object attempt = pair2.b;
                m0.p(attempt, "<get-second>(...)");
                io.reactivex.rxjava3.core.e retrySignal;
                // Waits before the next retry while below the attempt limit, otherwise re-emits the error
                if (((Number) attempt).intValue() < 100) {
                    TimeUnit unit = TimeUnit.SECONDS;
                    int bufferSize = io.reactivex.rxjava3.core.e.a_3;
                    r scheduler = io.reactivex.rxjava3.schedulers.e.b;
                    Objects.requireNonNull(unit, "unit is null");
                    Objects.requireNonNull(scheduler, "scheduler is null");
                    // The timer emits once on the computation scheduler, which triggers the
                    // resubscription.
                    retrySignal = new t1(Math.max(0L, 5L), unit, scheduler);
                } else {
                    Throwable error = (Throwable) pair2.a;
                    int bufferSize = io.reactivex.rxjava3.core.e.a_3;
                    Objects.requireNonNull(error, "throwable is null");
                    io.reactivex.rxjava3.internal.functions.d errorSupplier = new io.reactivex.rxjava3.internal.functions.d(error);
                    // Re-emitting the error ends the retry and passes the failure downstream.
                    retrySignal = new p(1, errorSupplier);
                }
                return retrySignal;
            }
            default -> {
                io.reactivex.rxjava3.core.e errors = (io.reactivex.rxjava3.core.e) pair;
                m0.q(errors, "it");
                int bufferSize = io.reactivex.rxjava3.core.e.a_3;
                // The attempt range is 1 to 100, so its last value must fit in an int.
                if ((long) 1 + 99 > 2147483647L) {
                    throw new IllegalArgumentException("Integer overflow");
                }
                // Pairs each error with its attempt number before deciding on the retry
                c1 attempts = new c1();
                io.reactivex.rxjava3.kotlin.a pairZipper = io.reactivex.rxjava3.kotlin.a.a;
                l0 zipper = new l0(5, pairZipper);
                int zipBufferSize = io.reactivex.rxjava3.core.e.a_3;
                org.reactivestreams.a[] sources = {errors, attempts};
                io.reactivex.rxjava3.internal.functions.f.a(zipBufferSize, "bufferSize");
                // Zip stops once the attempt range is used up, so at most 100 errors are answered.
                return new io.reactivex.rxjava3.internal.operators.flowable.h(sources, zipper, zipBufferSize)
                        .g(REPLAY_EVENTS);
            }
        }
    }

    @Override // io.reactivex.rxjava3.functions.f
    public boolean b(Object pair) {
        return switch (mode) {
            case 0 -> {
                kotlin.h it = (kotlin.h) pair;
                m0.q(it, "it");
                yield ((Boolean) it.b).booleanValue();
            }
            default -> {
                List it = (List) pair;
                m0.q(it, "it");
                yield !((Collection) it).isEmpty();
            }
        };
    }
}
