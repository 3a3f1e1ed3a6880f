package kotlin.text;

/** The minified build's name for StringsKt: each member hands on to the library. */
public final class k {
    private k() {
    }

    /** StringsKt.contains(text, other, ignoreCase). */
    public static boolean j0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
