package com.app.adTranquilityPro.auth.repository

import androidx.media3.extractor.j
import com.app.adTranquilityPro.auth.api.AuthApi

/**
 * Single entry point for auth token requests; all network access goes through the injected
 * AuthApi.
 */
class AuthRepository(private val authApi: AuthApi){

    // Wraps the token request in a Result and maps a success to the token string
    suspend fun fetchToken(email: String, password: String): Result<String> {
        return Result.j {
            authApi.getToken(email, password)
        }.map { it.token }
    }
}
