package com.app.adTranquilityPro.pushmessages.api;

import com.app.adTranquilityPro.pushmessages.api.request.PushTokenRequest;

import kotlin.coroutines.g;

import retrofit2.http.a;
import retrofit2.http.o;
import retrofit2.u0;

public interface PushTokenApi {
    /**
     * Posts the push token as the request body; the suspend call completes with the raw response,
     * which carries no decoded body.
     */
    @o("/api/v1/users/set-fcm-token")
    Object sendToken(@a PushTokenRequest request, g<? super u0<kotlin.o>> continuation);
}
