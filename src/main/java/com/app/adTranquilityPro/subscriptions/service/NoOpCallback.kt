/*
 * Shared empty lambda, passed where a callback argument needs no action.
 */
package com.app.adTranquilityPro.subscriptions.service

internal val NoOpCallback: () -> Unit = {}
