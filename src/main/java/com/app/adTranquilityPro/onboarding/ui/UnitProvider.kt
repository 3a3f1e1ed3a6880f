package com.app.adTranquilityPro.onboarding.ui

/**
 * An empty function object, usable wherever a () -> Unit callback is required.
 */
object UnitProvider :()->Unit {


    override fun invoke() {

    }
}
