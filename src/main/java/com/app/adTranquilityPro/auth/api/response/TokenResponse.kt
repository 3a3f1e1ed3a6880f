/*
 * Carries the message and token fields of a token reply.
 */
package com.app.adTranquilityPro.auth.api.response

data class TokenResponse(
    val message: String,
    val token: String
)
