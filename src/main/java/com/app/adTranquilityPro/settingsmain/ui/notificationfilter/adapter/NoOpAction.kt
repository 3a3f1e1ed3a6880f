/*
 * A () -> Unit callback that does nothing; two separate shared instances serve as defaults.
 */
package com.app.adTranquilityPro.settingsmain.ui.notificationfilter.adapter

class NoOpAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }

    companion object {

        val emptyAction = NoOpAction()
        val unitAction = NoOpAction()
    }
}
