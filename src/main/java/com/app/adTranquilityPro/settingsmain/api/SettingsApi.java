/*
 * Retrofit endpoints for deleting the user's account, both Kotlin suspend calls resumed with the
 * raw Response. requestAccountDeletion POSTs an AccountDeletionRequest as the body;
 * authorizeAccountDeletion sends an otp and the email as query parameters and reads back a status.
 */
package com.app.adTranquilityPro.settingsmain.api;

import com.app.adTranquilityPro.settingsmain.api.request.AccountDeletionRequest;
import com.app.adTranquilityPro.settingsmain.api.request.AuthorizeAccountDeletionResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SettingsApi {
    @GET("/api/v2/users/authorize-account-deletion")
    Object authorizeAccountDeletion(
            @Query("otp") int otp,
            @Query("email") String email,
            Continuation<? super Response<AuthorizeAccountDeletionResponse>> continuation);

    @POST("/api/v2/users/request-account-deletion")
    Object requestAccountDeletion(
            @Body AccountDeletionRequest request,
            Continuation<? super Response<kotlin.Unit>> continuation);
}
