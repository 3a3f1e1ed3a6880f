package kotlin.collections;

import java.util.List;

/** The minified build's name for EmptyList: a_3 is emptyList(). */
public final class s {
    private s() {
    }

    /** CollectionsKt.emptyList(). */
    public static final List a_3 = CollectionsKt.emptyList();
}
