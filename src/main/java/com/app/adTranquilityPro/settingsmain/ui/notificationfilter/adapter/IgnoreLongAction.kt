/*
 * A shared (Long) -> Unit callback that ignores its argument, for default listeners.
 */
package com.app.adTranquilityPro.settingsmain.ui.notificationfilter.adapter

class IgnoreLongAction : (Long) -> Unit {
    override fun invoke(p0: Long) {
        // do nothing
    }

    companion object {
        val instance = IgnoreLongAction()
    }
}
