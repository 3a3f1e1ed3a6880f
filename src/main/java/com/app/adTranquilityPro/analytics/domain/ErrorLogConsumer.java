/*
 * Serves as the onError callback of Rx subscriptions, as in AnalyticsTracker.refreshStats, which
 * builds one from Timber.Forest and kind 1. accept casts the emitted object to Throwable and
 * passes it to log, which sends it to the stored tree's e method. Both switches dispatch on kind,
 * but every branch in each does the same thing, so any int, including negatives and values above
 * 28, gives the same result.
 */
package com.app.adTranquilityPro.analytics.domain;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

/**
 * Logs errors from Rx subscriptions through the given Timber logger.
 */
public final class ErrorLogConsumer implements Consumer {
    /**
     * Selects a case in both switches; no case changes what is logged, and the value is fixed at
     * construction.
     */
    public final int kind;
    /**
     * Tree that receives each error; when it is Timber.Forest, Timber passes the call on to every
     * planted tree.
     */
    public final Timber.Tree logger;

    /**
     * Takes the tree first and the kind second, the reverse of the field order; a null tree makes
     * the first error throw NullPointerException inside log.
     */
    public ErrorLogConsumer(Timber.Tree tree, int i) {
        this.kind = i;
        this.logger = tree;
    }

    /**
     * Each branch, including the default, forwards the throwable to logger.e.
     */
    public final void log(Throwable error) {
        // kind 1 from refreshStats lands in case 1 and kind 40 in default; both call
        // logger.e(error) with no message string.
        switch (this.kind) {
            case 0:
                // Timber's e(Throwable) logs at error priority and hands the throwable to each
                // tree's log.
                logger.e(error);
                return;
            case 1:
                logger.e(error);
                return;
            case 2:
                logger.e(error);
                return;
            case 3:
                logger.e(error);
                return;
            case 4:
                logger.e(error);
                return;
            case 5:
                logger.e(error);
                return;
            case 6:
                logger.e(error);
                return;
            case 7:
                logger.e(error);
                return;
            case 8:
                logger.e(error);
                return;
            case 9:
                logger.e(error);
                return;
            case 10:
                logger.e(error);
                return;
            case 11:
                logger.e(error);
                return;
            case 12:
                logger.e(error);
                return;
            case 13:
                logger.e(error);
                return;
            case 14:
                logger.e(error);
                return;
            case 15:
                logger.e(error);
                return;
            case 16:
                logger.e(error);
                return;
            case 17:
                logger.e(error);
                return;
            case 18:
                logger.e(error);
                return;
            case 19:
                logger.e(error);
                return;
            case 20:
                logger.e(error);
                return;
            case 21:
                logger.e(error);
                return;
            case 22:
                logger.e(error);
                return;
            case 23:
                logger.e(error);
                return;
            case 24:
                logger.e(error);
                return;
            case 25:
                logger.e(error);
                return;
            case 26:
                logger.e(error);
                return;
            case 27:
                logger.e(error);
                return;
            case 28:
                logger.e(error);
                return;
            // Values outside 0 to 28 reach here, with the same effect as any numbered case.
            default:
                logger.e(error);
                return;
        }
    }

    /**
     * As an onError callback this receives the source's Throwable; the cast is unchecked at
     * compile time, so a non-Throwable argument throws ClassCastException before anything is
     * logged.
     */
    @Override
    public void accept(Object t) {
        // Every kind, including default, routes to log, which switches on kind a second time.
        switch (this.kind) {
            case 0:
                log((Throwable) t);
                return;
            case 1:
                log((Throwable) t);
                return;
            case 2:
                log((Throwable) t);
                return;
            case 3:
                log((Throwable) t);
                return;
            case 4:
                log((Throwable) t);
                return;
            case 5:
                log((Throwable) t);
                return;
            case 6:
                log((Throwable) t);
                return;
            case 7:
                log((Throwable) t);
                return;
            case 8:
                log((Throwable) t);
                return;
            case 9:
                log((Throwable) t);
                return;
            case 10:
                log((Throwable) t);
                return;
            case 11:
                log((Throwable) t);
                return;
            case 12:
                log((Throwable) t);
                return;
            case 13:
                log((Throwable) t);
                return;
            case 14:
                log((Throwable) t);
                return;
            case 15:
                log((Throwable) t);
                return;
            case 16:
                log((Throwable) t);
                return;
            case 17:
                log((Throwable) t);
                return;
            case 18:
                log((Throwable) t);
                return;
            case 19:
                log((Throwable) t);
                return;
            case 20:
                log((Throwable) t);
                return;
            case 21:
                log((Throwable) t);
                return;
            case 22:
                log((Throwable) t);
                return;
            case 23:
                log((Throwable) t);
                return;
            case 24:
                log((Throwable) t);
                return;
            case 25:
                log((Throwable) t);
                return;
            case 26:
                log((Throwable) t);
                return;
            case 27:
                log((Throwable) t);
                return;
            case 28:
                log((Throwable) t);
                return;
            default:
                log((Throwable) t);
                return;
        }
    }
}
