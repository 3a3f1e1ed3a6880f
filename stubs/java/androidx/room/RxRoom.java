package androidx.room;

import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

/**
 * Replacement for room-rxjava2's androidx.room.RxRoom, which is not served here: the members the
 * app's DAOs call, each handing on to RxJava 2 (io.reactivex) and Room's own runtime
 * (InvalidationTracker, the database's executors) the way room-rxjava2 does.
 */
public final class RxRoom {
    /** The value the table-change stream emits; only its arrival matters. */
    public static final Object NOTHING = new Object();

    private RxRoom() {
    }

    /** A Flowable that emits once at once and again each time one of the tables changes. */
    public static Flowable<Object> createFlowable(final RoomDatabase database, final String... tableNames) {
        return Flowable.create(emitter -> {
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    if (!emitter.isCancelled()) {
                        emitter.onNext(NOTHING);
                    }
                }
            };
            if (!emitter.isCancelled()) {
                database.getInvalidationTracker().addObserver(observer);
                emitter.setDisposable(Disposables.fromAction(
                        () -> database.getInvalidationTracker().removeObserver(observer)));
            }
            if (!emitter.isCancelled()) {
                emitter.onNext(NOTHING);
            }
        }, BackpressureStrategy.LATEST);
    }

    /** Runs the query on the database's executor at once and again after each change of the tables. */
    public static <T> Flowable<T> createFlowable(RoomDatabase database, boolean inTransaction, String[] tableNames,
                                                 Callable<T> callable) {
        Scheduler scheduler = Schedulers.from(inTransaction ? database.getTransactionExecutor() : database.getQueryExecutor());
        final Maybe<T> maybe = Maybe.fromCallable(callable);
        return createFlowable(database, tableNames)
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(scheduler)
                .flatMapMaybe(o -> maybe);
    }

    /** A Single of the query's result; a null result fails with EmptyResultSetException. */
    public static <T> Single<T> createSingle(final Callable<? extends T> callable) {
        return Single.create(emitter -> {
            try {
                T result = callable.call();
                // Here the stub itself turns a null result into EmptyResultSetException.
                // room-rxjava2's createSingle hands the result straight to onSuccess and catches
                // only an EmptyResultSetException thrown by the query, so a null there ends in
                // RxJava's NullPointerException.
                if (result == null) {
                    throw new EmptyResultSetException("Query returned empty result set.");
                }
                emitter.onSuccess(result);
            } catch (EmptyResultSetException e) {
                emitter.tryOnError(e);
            }
        });
    }
}
