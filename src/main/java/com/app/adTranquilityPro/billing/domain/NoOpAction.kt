/*
 * A callback that does nothing, for calls that require an action.
 */
package com.app.adTranquilityPro.billing.domain

internal val NoOpAction: () -> Unit = {}
