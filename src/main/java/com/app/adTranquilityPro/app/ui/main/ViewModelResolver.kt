/*
 * Acts as a no-argument producer. For a type from 0 to 10 it resolves a Koin view model in the
 * activity's view model store; otherwise it returns a list holding its four constructor values.
 * Resolution casts owner to ComponentActivity and takes creation extras from extrasProducer when
 * it yields them, falling back to the activity's defaults. It passes the qualifier and parameters
 * on to Koin.
 */
package com.app.adTranquilityPro.app.ui.main

import android.view.KeyEvent
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.app.adTranquilityPro.app.ui.splash.SplashViewModel
import com.app.adTranquilityPro.notificationblocker.ui.details.NotificationDetailsViewModel
import com.app.adTranquilityPro.onboarding.ui.authorization.AuthorizationViewModel
import com.app.adTranquilityPro.onboarding.ui.instructions.InstructionViewModel
import com.app.adTranquilityPro.settingsmain.ui.settings.SettingsViewModel
import com.app.adTranquilityPro.subscriptions.ui.plans.PlansViewModel
import com.app.adTranquilityPro.vpn.ui.extended.ExtendedVpnLogViewModel
import com.app.adTranquilityPro.vpn.ui.logs.VpnLogsViewModel
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * A negative type also fails the 0..10 check and yields the list.
 */
class ViewModelResolver(
    private val owner: KeyEvent.Callback,
    private val qualifier: EditText?,
    private val extrasProducer: EditText?,
    private val parameters: Any?,
    private val type: Int,
) : () -> Any {

    // Types above 10 build a list of the four edit fields instead of a view model
    override fun invoke(): Any = if (type in 0..10) createViewModel() else listOf(
        owner as EditText, qualifier, extrasProducer, parameters as EditText?
    )

    /**
     * Within 0..10 only type 10 reaches the else branch, so type 10 gives VpnLogsViewModel.
     */
    @OptIn(KoinInternalApi::class)
    private inline fun createViewModel(): Any =
        resolveViewModel(
            when (type) {
                1 -> SplashViewModel::class
                3 -> NotificationDetailsViewModel::class
                4 -> AuthorizationViewModel::class
                5 -> InstructionViewModel::class
                6 -> SettingsViewModel::class
                8 -> PlansViewModel::class
                9 -> ExtendedVpnLogViewModel::class
                // Three types share MainViewModel: types 0, 2 and 7 all resolve the same class.
                0, 2, 7 -> MainViewModel::class
                else -> VpnLogsViewModel::class
            }, (owner as ComponentActivity).viewModelStore, null, (extrasProducer as (() -> CreationExtras?)?)
                ?.invoke() ?: owner.defaultViewModelCreationExtras, qualifier as Qualifier?,
            androidx.work.impl.model.f.z(owner), parameters as ParametersDefinition?
        )
}
