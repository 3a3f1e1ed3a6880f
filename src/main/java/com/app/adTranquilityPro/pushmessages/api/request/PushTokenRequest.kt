/*
 * Pairs a user e-mail with a push token as one value.
 */
package com.app.adTranquilityPro.pushmessages.api.request

data class PushTokenRequest(val email: String, val token: String)
