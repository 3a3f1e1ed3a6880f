/*
 * Guards the Koin start, so a second call in the same process leaves the running container and its
 * loaded modules untouched.
 */
package com.app.adTranquilityPro

import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

/** The app's Koin start: starts Koin once, with the app's modules. */
object KoinStart {
    @JvmStatic
    fun startOnce(app: AdTranquilityApp) {
        if (GlobalContext.getOrNull() == null) {
            startKoin { AppStartupLambda(app, 0)(this) }
        }
    }
}
