package com.app.adTranquilityPro.auth.domain

// Returns the saved token if there is one, otherwise requests a new one.
internal suspend fun AuthInteractor.loadToken(email: String, password: String): Result<String> {
    // runCatching wraps only the stored-token read, so the outer catch handles exceptions from
    // fetchToken.
    return try {
        runCatching {
            getStoredToken()
        }.fold(
            onSuccess = { token ->
                if (token.isNotEmpty()) Result.success(token) else authRepository.fetchToken(email, password)
            },
            onFailure = { Result.failure(it) },
        )
    } catch (e: Exception) {
        Result.failure(e)
    }
}
