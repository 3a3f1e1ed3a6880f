package android.support.v4.media.session;

/**
 * The minified build's class of R8 outlines under this name (no media-session class): each member
 * is the short library sequence R8 moved out of the callers.
 */
public final class a {
    private a() {
    }

    /** new StringBuilder(text). */
    public static StringBuilder s(String text) {
        return new StringBuilder(text);
    }
}
