package com.app.adTranquilityPro.auth.api;

import com.app.adTranquilityPro.auth.api.response.TokenResponse;

import kotlin.coroutines.g;

import retrofit2.http.f;
import retrofit2.http.t;
import retrofit2.u0;

/**
 * Retrofit interface for fetching an auth token for this device and installation.
 */
public interface AuthApi {
    @f("/api/v1/users/token")
    Object getToken(
            @t("deviceId") String deviceId,
            @t("installationId") String installationId,
            g<? super u0<TokenResponse>> continuation
    );
}
