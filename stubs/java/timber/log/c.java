package timber.log;

/**
 * The minified build's name for Timber's companion: its field {@code a} is Timber.Forest, the
 * tree that hands each call on to every planted tree.
 */
public final class c {
    private c() {
    }

    /** Timber.Forest. */
    public static final Timber.Forest a = Timber.Forest;
}
