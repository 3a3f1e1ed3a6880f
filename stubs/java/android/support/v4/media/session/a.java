package android.support.v4.media.session;

/**
 * The minified build's class of R8 outlines (shared code sequences of data-class hashCode and
 * toString, moved out of their classes): each member is that plain JDK sequence.
 */
public final class a {
    private a() {
    }

    /** (hash + Long.hashCode(value)) * multiplier. */
    public static int c(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** (hash + value's hashCode, 0 for null) * multiplier. */
    public static int d(String value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** builder.append(value).append(end).toString(). */
    public static String q(StringBuilder builder, String value, char end) {
        return builder.append(value).append(end).toString();
    }
}
