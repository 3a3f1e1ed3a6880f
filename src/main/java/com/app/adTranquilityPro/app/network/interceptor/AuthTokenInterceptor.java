/*
 * Adds a bearer Authorization header to every outgoing OkHttp request, reading the token from the
 * subscription store's preferences on each call, so a newly saved token applies from the next
 * request on.
 */
package com.app.adTranquilityPro.app.network.interceptor;

import com.app.adTranquilityPro.auth.domain.SubscriptionStore;

import io.reactivex.Single;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthTokenInterceptor implements Interceptor {
    public final SubscriptionStore tokenStore;

    public AuthTokenInterceptor(SubscriptionStore tokenStore) {
        this.tokenStore = tokenStore;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        // A missing "key_token" entry reads as empty, and the null check below keeps the token
        // non-null, so with no token the header value is just "Bearer ".
        String storedToken = this.tokenStore.storage.preferences.getString("key_token", "");
        String token = storedToken != null ? storedToken : "";
        // Wrap the stored token in a single and block until its value is delivered
        String value = Single.just(token).blockingGet();
        String authorization = "Bearer " + value;
        // addHeader appends, so any Authorization header already on the request stays alongside
        // this one.
        requestBuilder.addHeader("Authorization", authorization);
        return chain.proceed(requestBuilder.build());
    }
}
