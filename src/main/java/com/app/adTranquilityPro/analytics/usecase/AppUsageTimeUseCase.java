/*
 * Runs a world-time lookup off the caller's thread. execute builds a block around this use case,
 * which reaches the repository through it, and hands that block to withContext on the injected
 * dispatcher.
 */
package com.app.adTranquilityPro.analytics.usecase;

import kotlinx.coroutines.BuildersKt;
import com.app.adTranquilityPro.analytics.repository.WorldTimeRepository;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AppUsageTimeUseCase {
    public final CoroutineDispatcher dispatcher;
    public final WorldTimeRepository repository;

    public AppUsageTimeUseCase(CoroutineDispatcher dispatcher, WorldTimeRepository repository) {
        this.dispatcher = dispatcher;
        this.repository = repository;
    }


    /**
     * This is the Java form of a suspend function. The continuation resumes the caller, and the
     * return value is either the result or the coroutine suspension marker.
     */
    public final Object execute(Continuation continuation) {
        FetchWorldTimeMillis fetchWorldTimeMillis = new FetchWorldTimeMillis(this);
        return BuildersKt.withContext(this.dispatcher, fetchWorldTimeMillis, continuation);
    }
}
