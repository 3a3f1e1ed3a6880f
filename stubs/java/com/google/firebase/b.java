package com.google.firebase;

import android.content.Context;

import androidx.room.util.StringUtil;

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

/**
 * The minified build's merged static class under this name (kotlinx.coroutines builders among
 * others): each member hands on to the library.
 */
public final class b {
    private b() {
    }

    /** Koin's KoinApplication.androidContext. */
    public static KoinApplication a(KoinApplication koinApplication, Context context) {
        return KoinExtKt.androidContext(koinApplication, context);
    }

    /**
     * BuildersKt.launch with Kotlin's default arguments: a null context or start (the mask's bits
     * 1 and 2, as the minified callers pass 3) means the default one.
     */
    public static Job t(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                        Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int defaultsMask) {
        return BuildersKt.launch(scope,
                (defaultsMask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context,
                (defaultsMask & 2) != 0 || start == null ? CoroutineStart.DEFAULT : start,
                block);
    }

    /** Room's StringUtil.appendPlaceholders. */
    public static void b(int count, StringBuilder builder) {
        StringUtil.appendPlaceholders(builder, count);
    }

    /** BuildersKt.withContext(context, block), called with the caller's continuation. */
    public static <T> Object N(Continuation<? super T> continuation, CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block) {
        return BuildersKt.withContext(context, block, continuation);
    }
}
