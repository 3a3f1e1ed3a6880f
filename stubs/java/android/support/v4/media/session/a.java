package android.support.v4.media.session;

import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import androidx.lifecycle.Lifecycle;

/**
 * The minified build's merged class under this name: R8 outlines of string and hash code steps,
 * and AutoDispose's AndroidLifecycleScopeProvider.from; each member hands on to the library.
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

    /** AndroidLifecycleScopeProvider.from(lifecycle). */
    public static AndroidLifecycleScopeProvider e(Lifecycle lifecycle) {
        return AndroidLifecycleScopeProvider.from(lifecycle);
    }
}
