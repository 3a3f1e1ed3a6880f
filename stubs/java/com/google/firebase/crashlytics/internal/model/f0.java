package com.google.firebase.crashlytics.internal.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * The minified build's name for a few Kotlin stdlib helpers (kotlin.LazyKt and others): each
 * member hands on to the library.
 */
public final class f0 {
    private f0() {
    }

    /** LazyKt.lazy(mode, initializer). */
    public static <T> Lazy<T> K(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }
}
