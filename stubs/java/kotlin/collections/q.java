package kotlin.collections;

import java.util.List;
import java.util.Set;

/**
 * The minified build's name for CollectionsKt (Iterable / List helpers): each member hands on to
 * the library; R8 reordered some parameters.
 */
public final class q {
    private q() {
    }

    /** CollectionsKt.contains(iterable, element). */
    public static <T> boolean g0(Iterable<? extends T> iterable, T element) {
        return CollectionsKt.contains(iterable, element);
    }

    /** CollectionsKt.toList(iterable). */
    public static <T> List<T> y0(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** CollectionsKt.toMutableSet(iterable). */
    public static <T> Set<T> B0(Iterable<? extends T> iterable) {
        return CollectionsKt.toMutableSet(iterable);
    }

    /** CollectionsKt.chunked(iterable, size). */
    public static <T> List<List<T>> f0(Iterable<? extends T> iterable, int size) {
        return CollectionsKt.chunked(iterable, size);
    }

    /** CollectionsKt.getOrNull(list, index) (parameters reordered). */
    public static <T> T k0(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** CollectionsKt.toMutableList(collection). */
    public static <T> List<T> z0(java.util.Collection<? extends T> collection) {
        return CollectionsKt.toMutableList(collection);
    }
}
