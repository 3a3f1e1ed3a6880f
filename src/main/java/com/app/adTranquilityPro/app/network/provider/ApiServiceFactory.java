package com.app.adTranquilityPro.app.network.provider;

import androidx.media3.exoplayer.video.c;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.a0;
import okhttp3.d;
import okhttp3.s;
import okhttp3.t;
import okhttp3.z;

import retrofit2.d0;
import retrofit2.g;
import retrofit2.n;
import retrofit2.q0;
import retrofit2.r;
import retrofit2.v0;
import retrofit2.w0;

public final class ApiServiceFactory {

    public final w0 builder;

    public ApiServiceFactory(w0 builder) {
        this.builder = builder;
    }

    public final <T> T create(Class<T> api) {
        w0 builder = this.builder;

        s urlBuilder = new s();
        urlBuilder.b(null, "https://api.backend.example/");
        t baseUrl = urlBuilder.a();

        // Retrofit resolves relative paths against the base URL, so a last path segment that is
        // not empty would be dropped; an empty last segment means the URL ends in a slash.
        if (!"".equals(baseUrl.f.get(baseUrl.f.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        builder.c = baseUrl;
        d callFactory = builder.b;
        if (callFactory == null) {
            // With no call factory configured, a fresh client with default settings is built on
            // every create call.
            callFactory = new a0(new z());
        }
        q0 platform = builder.a;
        Executor defaultCallbackExecutor = platform.a();

        ArrayList callAdapterFactories = new ArrayList(builder.e);

        r executorCallAdapterFactory = new r(defaultCallbackExecutor);
        boolean hasDefaultMethods = platform.a;
        // On platforms with default methods, n.a goes ahead of the executor-backed adapter
        // factory; user factories from builder.e always come first.
        if (hasDefaultMethods) {
            List platformFactories = Arrays.asList(n.a, executorCallAdapterFactory);
            callAdapterFactories.addAll(platformFactories);
        } else {
            callAdapterFactories.add(executorCallAdapterFactory);
        }

        // Capacity is user converters plus the leading converter, plus one more when the platform
        // adds d0.a.
        ArrayList converterFactories = new ArrayList(builder.d.size() + 1 + (hasDefaultMethods ? 1 : 0));

        g gsonConverterFactory = new g();
        gsonConverterFactory.a_3 = true;

        // This converter is added first, so it is asked before any user converter and takes every
        // type it accepts.
        converterFactories.add(gsonConverterFactory);
        converterFactories.addAll(builder.d);
        List defaultConverterFactories;
        if (platform.a) {
            defaultConverterFactories = Collections.singletonList(d0.a);
        } else {
            defaultConverterFactories = Collections.emptyList();
        }
        converterFactories.addAll(defaultConverterFactories);

        c retrofit = new c(callFactory, builder.c, Collections.unmodifiableList(converterFactories), Collections.unmodifiableList(callAdapterFactories), defaultCallbackExecutor);

        if (!api.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Walks the interface and all its super-interfaces breadth-first, because a generic parent
        // is rejected just like a generic api.
        ArrayDeque arrayDeque = new ArrayDeque(1);
        arrayDeque.add(api);
        while (!arrayDeque.isEmpty()) {
            Class candidate = (Class) arrayDeque.removeFirst();
            if (candidate.getTypeParameters().length > 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                if (candidate != api) {
                    message.append(" which is an interface of ");
                    message.append(api.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(arrayDeque, candidate.getInterfaces());
        }

        // Load every service method up front when eager validation is on
        if (retrofit.b) {
            q0 defaultPlatform = q0.c;
            for (Method method : api.getDeclaredMethods()) {
                // Default methods on supporting platforms and static methods are skipped, since
                // they are not HTTP calls to parse.
                if ((!defaultPlatform.a || !method.isDefault())
                        && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.d(method);
                }
            }
        }

        InvocationHandler handler = new v0(retrofit, api);
        // The proxy sends each interface call through the handler, which builds the request for
        // that method.
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class[]{api}, handler);
    }
}
