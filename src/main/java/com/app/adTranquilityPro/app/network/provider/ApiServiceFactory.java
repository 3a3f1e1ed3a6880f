package com.app.adTranquilityPro.app.network.provider;

import retrofit2.Retrofit;

public final class ApiServiceFactory {

    public final Retrofit.Builder builder;

    public ApiServiceFactory(Retrofit.Builder builder) {
        this.builder = builder;
    }

    public final <T> T create(Class<T> api) {
        // The base URL is a setting (system property "api.base.url"); runs and tests point it at
        // the backend replacement.
        return builder.baseUrl(System.getProperty("api.base.url", "https://api.backend.example/")).build().create(api);
    }
}
