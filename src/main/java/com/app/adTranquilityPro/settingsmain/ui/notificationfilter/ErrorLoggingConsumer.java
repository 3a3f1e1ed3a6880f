package com.app.adTranquilityPro.settingsmain.ui.notificationfilter;

/**
 * Rx error consumer; every type, including the default, only logs the throwable, so the type value
 * does not change behaviour.
 */
public final class ErrorLoggingConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int type;
    public final timber.log.a logger;

    public ErrorLoggingConsumer(timber.log.a logger, int type) {
        this.type = type;
        this.logger = logger;
    }

    /** For the callers that pass a Timber.Tree (Timber.Forest itself from Kotlin); timber.log.a hands on to it. */
    public ErrorLoggingConsumer(timber.log.Timber.Tree tree, int type) {
        this(new timber.log.a(tree), type);
    }

    /**
     * All branches do the same call; a new type needs no new case.
     */
    public final void logError(Throwable throwable) {
        int type = this.type;
        timber.log.a logger = this.logger;
        switch (type) {
            case 0:
                logger.c(throwable);
                return;
            case 1:
                logger.c(throwable);
                return;
            case 2:
                logger.c(throwable);
                return;
            case 3:
                logger.c(throwable);
                return;
            case 4:
                logger.c(throwable);
                return;
            case 5:
                logger.c(throwable);
                return;
            case 6:
                logger.c(throwable);
                return;
            case 7:
                logger.c(throwable);
                return;
            case 8:
                logger.c(throwable);
                return;
            case 9:
                logger.c(throwable);
                return;
            case 10:
                logger.c(throwable);
                return;
            case 11:
                logger.c(throwable);
                return;
            case 12:
                logger.c(throwable);
                return;
            case 13:
                logger.c(throwable);
                return;
            case 14:
                logger.c(throwable);
                return;
            case 15:
                logger.c(throwable);
                return;
            case 16:
                logger.c(throwable);
                return;
            case 17:
                logger.c(throwable);
                return;
            case 18:
                logger.c(throwable);
                return;
            case 19:
                logger.c(throwable);
                return;
            case 20:
                logger.c(throwable);
                return;
            default:
                logger.c(throwable);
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
                logError((Throwable) obj);
                return;
        }
    }
}
