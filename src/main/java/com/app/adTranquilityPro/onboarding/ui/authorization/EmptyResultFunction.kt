/*
 * A do-nothing () -> Unit with one shared instance, passed as the callback to runWithLabel.
 */
package com.app.adTranquilityPro.onboarding.ui.authorization

internal class EmptyResultFunction : () -> Unit {
    override fun invoke() {}

    companion object {
        @JvmField
        internal val INSTANCE = EmptyResultFunction()
    }
}
