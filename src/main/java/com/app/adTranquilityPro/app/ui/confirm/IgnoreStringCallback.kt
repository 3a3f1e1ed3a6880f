/*
 * A string callback that ignores its input, shared through one companion instance.
 */
package com.app.adTranquilityPro.app.ui.confirm

class IgnoreStringCallback : (String) -> Unit {
    override fun invoke(value: String) = Unit
    companion object { val instance = IgnoreStringCallback() }
}
