package com.google.firebase.crashlytics.internal.model;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** The minified build's name for Kotlin stdlib and coroutine helpers: each member hands on to the library. */
public final class f0 {
    private f0() {
    }

    /** kotlin.lazy(mode, initializer). */
    public static <T> Lazy<T> K(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    /** kotlinx.coroutines.CoroutineScope(context). */
    public static CoroutineScope b(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** listOf(vararg elements). */
    public static <T> List<T> M(T[] elements) {
        return ArraysKt.asList(elements);
    }

    /** Koin's resolveViewModel(vmClass, viewModelStore, key = null, extras, qualifier, scope, parameters). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object S(kotlin.reflect.KClass vmClass, androidx.lifecycle.ViewModelStore viewModelStore,
            androidx.lifecycle.viewmodel.CreationExtras extras, org.koin.core.qualifier.Qualifier qualifier, org.koin.core.scope.Scope scope,
            kotlin.jvm.functions.Function0 parameters) {
        return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(vmClass, viewModelStore, null, extras, qualifier, scope, parameters);
    }
}
