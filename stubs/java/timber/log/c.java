package timber.log;

/** The minified build's name for Timber's companion: a is Timber.Forest. */
public final class c {
    private c() {
    }

    /** Timber.Forest. */
    public static final Timber.Forest a = Timber.Forest;
}
