/*
 * A shared (String) -> Unit callback that ignores the string it receives.
 */
package com.app.adTranquilityPro.settingsmain.ui.notificationfilter.add

class NullCheckStringAction : (String) -> Unit {
    override fun invoke(p0: String) {
    }

    companion object {
        val instance = NullCheckStringAction()
    }

}
