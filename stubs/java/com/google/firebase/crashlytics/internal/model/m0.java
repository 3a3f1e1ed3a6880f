package com.google.firebase.crashlytics.internal.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * The minified build's name for kotlin.jvm.internal.Intrinsics (and a few other library helpers):
 * each member hands on to the library.
 */
public final class m0 {
    private m0() {
    }

    /** Intrinsics.checkNotNullParameter. */
    public static void q(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Intrinsics.checkNotNullExpressionValue (a second merged copy under this name). */
    public static void m(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.checkNotNullExpressionValue. */
    public static void p(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.areEqual. */
    public static boolean h(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.checkNotNull. */
    public static void n(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException. */
    public static void b0(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Koin's Scope.androidContext. */
    public static android.content.Context e(org.koin.core.scope.Scope scope) {
        return org.koin.android.ext.koin.ModuleExtKt.androidContext(scope);
    }

    /** kotlinx.coroutines SupervisorJob(). */
    public static kotlinx.coroutines.CompletableJob a() {
        return kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
    }

    /** startKoin(appDeclaration) (org.koin.core.context.DefaultContextExtKt). */
    public static org.koin.core.KoinApplication Y(kotlin.jvm.functions.Function1<? super org.koin.core.KoinApplication, kotlin.Unit> appDeclaration) {
        return org.koin.core.context.DefaultContextExtKt.startKoin(appDeclaration);
    }

    /** kotlin.comparisons.compareValues. */
    public static <T extends Comparable<?>> int x(T first, T second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(first, second);
    }
}
