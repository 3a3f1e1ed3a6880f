package com.app.adTranquilityPro.app.ui.confirm

/**
 * The index is not stored, so both instances behave the same and differ only by identity.
 */
class UnitNoArgAction(index: Int) : () -> Unit {
    override fun invoke() = Unit                                 // does nothing when invoked
    companion object {
        val unitInstance    = UnitNoArgAction(0)               // primary instance
        val unitInstanceAlt = UnitNoArgAction(1)               // secondary instance
    }
}
