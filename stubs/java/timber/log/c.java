package timber.log;

/** The minified build's name for Timber: its field a is Timber.Forest, under the minified type timber.log.a. */
public final class c {
    public static final a a = new a();

    private c() {
    }
}
