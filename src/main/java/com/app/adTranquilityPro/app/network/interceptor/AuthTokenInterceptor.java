package com.app.adTranquilityPro.app.network.interceptor;

import androidx.work.impl.g0;

import com.app.adTranquilityPro.auth.domain.SubscriptionStore;

import io.reactivex.disposables.c;
import io.reactivex.internal.operators.single.b;

import okhttp3.d0;
import okhttp3.i0;
import okhttp3.internal.http.f;
import okhttp3.u;

/**
 * Adds a bearer Authorization header, read from the subscription store, to every request that
 * passes through this interceptor.
 */
public final class AuthTokenInterceptor implements u {
    public final SubscriptionStore tokenStore;

    public AuthTokenInterceptor(SubscriptionStore tokenStore) {
        this.tokenStore = tokenStore;
    }

    @Override
    public final i0 a(f chain) {
        d0 requestBuilder = chain.e.i();
        String storedToken = this.tokenStore.storage.preferences.getString("key_token", "");
        // A missing token becomes an empty string, so the header is still sent as "Bearer " with
        // nothing after it.
        String token = storedToken != null ? storedToken : "";
        // Wrap the stored token in a single and block until its value is delivered
        g0 tokenSingle = new b(2, token);
        io.reactivex.internal.observers.a observer = new io.reactivex.internal.observers.a(1);
        tokenSingle.g0(observer);
        // A nonzero count means the value has not arrived yet, so the network thread waits here.
        if (observer.getCount() != 0L) {
            try {
                observer.await();
            } catch (InterruptedException e) {
                // On interrupt, the observer is marked disposed and its upstream is cancelled
                // before the exception is rethrown, so no late value is delivered.
                observer.d = true;
                c upstream = observer.c;
                if (upstream != null) {
                    upstream.dispose();
                }
                throw io.reactivex.internal.util.d.a(e);
            }
        }
        Throwable error = observer.b;
        if (error != null) {
            throw io.reactivex.internal.util.d.a(error);
        }
        String authorization = "Bearer " + (String) observer.a;
        requestBuilder.c.a("Authorization", authorization);
        return chain.b(requestBuilder.a());
    }
}
