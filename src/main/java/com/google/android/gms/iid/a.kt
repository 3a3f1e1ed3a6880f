package com.google.android.gms.iid

import com.app.adTranquilityPro.AdTranquilityApp
import com.app.adTranquilityPro.AppStartupLambda
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

/** The app's Koin start under the minified build's name: starts Koin once, with the app's modules. */
object a {
    @JvmStatic
    fun v(app: AdTranquilityApp) {
        if (GlobalContext.getOrNull() == null) {
            startKoin { AppStartupLambda(app, 0)(this) }
        }
    }
}
