package com.google.firebase.crashlytics.internal.model;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

/**
 * The minified build's name for a merged class of Kotlin stdlib helpers (LazyKt, ArraysKt): each
 * member hands on to the library.
 */
public final class f0 {
    private f0() {
    }

    /** LazyKt.lazy(mode, initializer). */
    public static <T> Lazy<T> K(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    /** listOf(vararg) = ArraysKt.asList. */
    public static <T> List<T> M(T[] elements) {
        return ArraysKt.asList(elements);
    }
}
