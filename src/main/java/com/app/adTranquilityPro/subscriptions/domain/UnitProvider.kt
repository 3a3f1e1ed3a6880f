/*
 * The private constructor limits instances to the two constants, so the two paths can be told
 * apart by identity even though both do nothing.
 */
package com.app.adTranquilityPro.subscriptions.domain

/**
 * The no-op callbacks the subscription check is handed when nobody waits for its state log:
 * DEFAULT from the purchase flow, ERROR from the recovery after a failed check.
 */
class UnitProvider private constructor() : () -> Unit {
    override fun invoke() = Unit

    companion object {
        @JvmField
        val DEFAULT = UnitProvider()

        @JvmField
        val ERROR = UnitProvider()
    }
}
