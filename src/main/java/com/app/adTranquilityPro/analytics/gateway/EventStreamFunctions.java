/*
 * One class holds several stream steps, and the mode picks which one runs. In test, mode 0 reads a
 * pair's Boolean second element, and any other mode passes only non-empty lists. In apply, mode 0
 * returns a pair's first element as a list. Mode 1 maps an (error, attempt) pair to a five-second
 * timer or to that error. Any other mode turns a retryWhen error stream into those signals.
 * FIRST_OF_PAIR and SECOND_OF_PAIR share mode 0, and RETRY_DELAY and REPLAY_EVENTS share mode 1,
 * so their behaviour depends on whether they are used as a filter or as a map.
 */
package com.app.adTranquilityPro.analytics.gateway;

import com.google.firebase.crashlytics.internal.model.m0;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class EventStreamFunctions implements Predicate, Function {
    public static final EventStreamFunctions FIRST_OF_PAIR;
    public static final EventStreamFunctions RETRY_DELAY;
    public static final EventStreamFunctions SECOND_OF_PAIR;
    public static final EventStreamFunctions REPLAY_EVENTS;
    public static final EventStreamFunctions BUFFER_EVENTS;
    /**
     * Selects the branch in both apply and test; instances with the same mode behave identically.
     */
    public final int mode;

    static {
        FIRST_OF_PAIR = new EventStreamFunctions(0);
        RETRY_DELAY = new EventStreamFunctions(1);
        SECOND_OF_PAIR = new EventStreamFunctions(0);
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
                kotlin.Pair it = (kotlin.Pair) pair;
                m0.q(it, "it");
                // In the gateway's stream this returns the event list, which the pair holds first.
                return (List) it.getFirst();
            }
            case 1 -> {
                kotlin.Pair pair2 = (kotlin.Pair) pair;
                m0.q(pair2, "pair");
                Object attempt = pair2.getSecond();
                m0.p(attempt, "<get-second>(...)");
                Flowable retrySignal;
                // Waits before the next retry while below the attempt limit, otherwise re-emits the error
                if (((Number) attempt).intValue() < 100) {
                    // Example: attempts 1 to 99 each wait five seconds and resubscribe, so a send
                    // runs at most 100 times before the hundredth error ends it.
                    retrySignal = Flowable.timer(5L, TimeUnit.SECONDS);
                } else {
                    Throwable error = (Throwable) pair2.getFirst();
                    retrySignal = Flowable.error(error);
                }
                return retrySignal;
            }
            default -> {
                Flowable errors = (Flowable) pair;
                m0.q(errors, "it");
                // Pairs each error with its attempt number before deciding on the retry
                Flowable attempts = Flowable.range(1, 100);
                // zip pairs the n-th error with n, and because range stops at 100, no attempt
                // number above 100 ever arrives.
                return Flowable.zip(errors, attempts, kotlin.Pair::new)
                        .flatMap(REPLAY_EVENTS);
            }
        }
    }

    @Override // io.reactivex.rxjava3.functions.f
    public boolean test(Object pair) {
        return switch (mode) {
            case 0 -> {
                kotlin.Pair it = (kotlin.Pair) pair;
                m0.q(it, "it");
                // The second element must be a Boolean, here the app state, or the cast fails.
                yield ((Boolean) it.getSecond()).booleanValue();
            }
            default -> {
                List it = (List) pair;
                m0.q(it, "it");
                // An empty event list is filtered out, so an empty store never starts an upload.
                yield !((Collection) it).isEmpty();
            }
        };
    }
}
