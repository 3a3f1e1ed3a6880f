package com.google.firebase;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;

/** The minified build's merged static class under this name: Koin and coroutine helpers, each handed on to its library. */
public final class b {
    private b() {
    }

    /** Koin's KoinApplication.androidContext. */
    public static KoinApplication a(KoinApplication koinApplication, Context context) {
        return KoinExtKt.androidContext(koinApplication, context);
    }

    /** kotlinx.coroutines' CoroutineScope.launch, with the default context and start where null is given. */
    public static Job t(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                        Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int defaults) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE,
                start != null ? start : CoroutineStart.DEFAULT, block);
    }
}
