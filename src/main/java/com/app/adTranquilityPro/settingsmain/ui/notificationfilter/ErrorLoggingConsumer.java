/*
 * Sends errors from RxJava streams to a Timber tree as error-level log entries. accept casts the
 * item to Throwable and passes it to logError, which calls logger.e with it. The type only chooses
 * among switch branches, and in both switches each of the 22 branches, 0 through 20 plus default,
 * does the same thing. So any type value, including negative ones or values above 20, gives the
 * same result.
 */
package com.app.adTranquilityPro.settingsmain.ui.notificationfilter;

import timber.log.Timber;

public final class ErrorLoggingConsumer implements io.reactivex.rxjava3.functions.Consumer {
    /**
     * This is the branch selector given at construction; since every branch logs the same way, any
     * int behaves the same.
     */
    public final int type;
    /**
     * The tree that receives the errors. The constructor takes it before the type, the reverse of
     * the field order.
     */
    public final Timber.Tree logger;

    public ErrorLoggingConsumer(Timber.Tree logger, int type) {
        this.type = type;
        this.logger = logger;
    }

    /**
     * Logs the throwable at error level through the tree given at construction and returns; the
     * error is only recorded, not handled further.
     */
    public final void logError(Throwable throwable) {
        int type = this.type;
        Timber.Tree logger = this.logger;
        switch (type) {
            case 0:
                logger.e(throwable);
                return;
            case 1:
                logger.e(throwable);
                return;
            case 2:
                logger.e(throwable);
                return;
            case 3:
                logger.e(throwable);
                return;
            case 4:
                logger.e(throwable);
                return;
            case 5:
                logger.e(throwable);
                return;
            case 6:
                logger.e(throwable);
                return;
            case 7:
                logger.e(throwable);
                return;
            case 8:
                logger.e(throwable);
                return;
            case 9:
                logger.e(throwable);
                return;
            case 10:
                logger.e(throwable);
                return;
            case 11:
                logger.e(throwable);
                return;
            case 12:
                logger.e(throwable);
                return;
            case 13:
                logger.e(throwable);
                return;
            case 14:
                logger.e(throwable);
                return;
            case 15:
                logger.e(throwable);
                return;
            case 16:
                logger.e(throwable);
                return;
            case 17:
                logger.e(throwable);
                return;
            case 18:
                logger.e(throwable);
                return;
            case 19:
                logger.e(throwable);
                return;
            case 20:
                logger.e(throwable);
                return;
            // Reached by any type below 0 or above 20.
            default:
                logger.e(throwable);
                return;
        }
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                logError((Throwable) obj);
                return;
            case 1:
                logError((Throwable) obj);
                return;
            case 2:
                logError((Throwable) obj);
                return;
            case 3:
                logError((Throwable) obj);
                return;
            case 4:
                logError((Throwable) obj);
                return;
            case 5:
                logError((Throwable) obj);
                return;
            case 6:
                logError((Throwable) obj);
                return;
            case 7:
                logError((Throwable) obj);
                return;
            case 8:
                logError((Throwable) obj);
                return;
            case 9:
                logError((Throwable) obj);
                return;
            case 10:
                logError((Throwable) obj);
                return;
            case 11:
                logError((Throwable) obj);
                return;
            case 12:
                logError((Throwable) obj);
                return;
            case 13:
                logError((Throwable) obj);
                return;
            case 14:
                logError((Throwable) obj);
                return;
            case 15:
                logError((Throwable) obj);
                return;
            case 16:
                logError((Throwable) obj);
                return;
            case 17:
                logError((Throwable) obj);
                return;
            case 18:
                logError((Throwable) obj);
                return;
            case 19:
                logError((Throwable) obj);
                return;
            case 20:
                logError((Throwable) obj);
                return;
            default:
                // Covers every type outside 0 to 20 and, like every case above, forwards to
                // logError.
                logError((Throwable) obj);
                return;
        }
    }
}
