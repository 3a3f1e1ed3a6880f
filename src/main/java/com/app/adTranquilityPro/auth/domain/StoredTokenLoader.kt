/*
 * Reads the saved token, giving an empty string when none is stored.
 */
package com.app.adTranquilityPro.auth.domain

private const val KEY_TOKEN = "key_token"

internal fun AuthInteractor.getStoredToken(): String = localStorage.sharedPreferences.getString(KEY_TOKEN, "").orEmpty()
