package com.app.adTranquilityPro.analytics.usecase;

import com.app.adTranquilityPro.analytics.repository.WorldTimeRepository;

import kotlin.coroutines.g;

import kotlinx.coroutines.v;

/**
 * Each call gets a fresh FetchWorldTimeMillis, which is passed on together with the injected
 * dispatcher and the caller's continuation.
 */
public final class AppUsageTimeUseCase {
    public final v dispatcher;
    public final WorldTimeRepository repository;

    public AppUsageTimeUseCase(v dispatcher, WorldTimeRepository repository) {
        this.dispatcher = dispatcher;
        this.repository = repository;
    }


    public final Object execute(g continuation) {
        FetchWorldTimeMillis fetchWorldTimeMillis = new FetchWorldTimeMillis(this, null);
        return com.google.firebase.b.N(continuation, this.dispatcher, fetchWorldTimeMillis);
    }
}
