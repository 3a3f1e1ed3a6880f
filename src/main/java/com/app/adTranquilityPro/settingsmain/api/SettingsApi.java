package com.app.adTranquilityPro.settingsmain.api;

import com.app.adTranquilityPro.settingsmain.api.request.AccountDeletionRequest;
import com.app.adTranquilityPro.settingsmain.api.request.AuthorizeAccountDeletionResponse;

import kotlin.coroutines.g;

import retrofit2.http.a;
import retrofit2.http.f;
import retrofit2.http.o;
import retrofit2.http.t;
import retrofit2.u0;

public interface SettingsApi {
    /**
     * GET request; the one-time code and the email travel as query parameters, not in a body.
     */
    @f("/api/v2/users/authorize-account-deletion")
    Object authorizeAccountDeletion(
            @t("otp") int otp,
            @t("email") String email,
            g<? super u0<AuthorizeAccountDeletionResponse>> continuation);

    /**
     * Sends the deletion request as a body, with the gps flag always true.
     */
    @o("/api/v2/users/request-account-deletion")
    Object requestAccountDeletion(
            @a AccountDeletionRequest request,
            g<? super u0<kotlin.o>> continuation);
}
