package kotlin.collections;

import java.util.Set;

/** The minified build's name for EmptySet: a is emptySet(). */
public final class u {
    private u() {
    }

    /** SetsKt.emptySet(). */
    public static final Set a = SetsKt.emptySet();
}
