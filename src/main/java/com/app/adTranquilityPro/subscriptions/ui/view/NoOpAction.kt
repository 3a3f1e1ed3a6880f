/*
 * A function object that does nothing when invoked, for empty callbacks.
 */
package com.app.adTranquilityPro.subscriptions.ui.view

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
