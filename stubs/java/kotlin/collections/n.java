package kotlin.collections;

/**
 * The minified build's name for CollectionsKt's collectionSizeOrDefault (from inlined map { }):
 * hands on to the library.
 */
public final class n {
    private n() {
    }

    /** CollectionsKt.collectionSizeOrDefault(iterable, 10). */
    public static int b0(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
