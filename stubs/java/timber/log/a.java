package timber.log;

/**
 * The minified build's name for a Timber.Tree as the app's Rx error consumers hold it: its member
 * {@code c(t)} is Tree.e(t). It hands each call on to the tree it wraps (Timber.Forest, which
 * passes it to every planted tree, unless a caller gives another).
 */
public class a {
    private final Timber.Tree tree;

    public a() {
        this(Timber.Forest);
    }

    public a(Timber.Tree tree) {
        this.tree = tree;
    }

    /** Timber.Tree.e(Throwable). */
    public void c(Throwable t) {
        tree.e(t);
    }
}
