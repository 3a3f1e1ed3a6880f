package android.support.v4.media.session;

/**
 * The minified build's merged class under this name: R8 outlines of string and hash code steps.
 */
public final class a {
    private a() {
    }

    /** Outline of (hash + Long.hashCode(value)) * factor. */
    public static int c(long value, int hash, int factor) {
        return (hash + Long.hashCode(value)) * factor;
    }

    /** Outline of (hash + text.hashCode()) * factor. */
    public static int d(String text, int hash, int factor) {
        return (hash + text.hashCode()) * factor;
    }

    /** Outline of builder.append(text).append(last).toString(). */
    public static String q(StringBuilder builder, String text, char last) {
        return builder.append(text).append(last).toString();
    }

    /** Outline of new StringBuilder(text). */
    public static StringBuilder s(String text) {
        return new StringBuilder(text);
    }

}
