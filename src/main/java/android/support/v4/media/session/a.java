/*
 * Static helpers for two repeated code endings: q finishes a StringBuilder text with one value and
 * an end character, and d folds a string's hash into a running hash.
 */
package android.support.v4.media.session;

/**
 * The minified build's merged static class under this name: R8 outlines of the app's own code
 * (data-class toString tails), each doing the work.
 */
public final class a {
    private a() {
    }

    /** Ends a data-class toString: appends the value and the closing character. */
    public static String q(StringBuilder builder, String value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** R8 outline of a hash step: (hash + value.hashCode()) * multiplier. */
    public static int d(String value, int hash, int multiplier) {
        // The add happens before the multiply, and int overflow wraps silently; a null value
        // throws NullPointerException.
        return (hash + value.hashCode()) * multiplier;
    }
}
