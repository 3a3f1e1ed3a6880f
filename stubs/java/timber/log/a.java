package timber.log;

/** The minified build's name for Timber.Forest: each member hands on to Timber. */
public final class a {
    /** Timber.e(Throwable). */
    public void c(Throwable t) {
        Timber.e(t);
    }

    /** Timber.e(Throwable, String). */
    public void d(Throwable t, String message) {
        Timber.e(t, message);
    }
}
