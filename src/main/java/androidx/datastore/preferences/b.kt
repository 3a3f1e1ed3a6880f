/*
 * Zero-argument lambda whose b_2 picks one of nine actions on the captured c and d. Those actions
 * build a preferences file path, unregister a tracker listener, mark VPN events handled, reset an
 * instruction screen, route settings to plans or logout, select a plan, resolve a viewmodel
 * parameter, or fill a cached instance. The casts must match the branch, or a ClassCastException
 * is thrown. Only branches 0 and 7 return a value other than Unit.
 */
package androidx.datastore.preferences

import android.content.Context
import java.io.File

class b(
    val c: Any?,
    val b_2: Int,
    val d: Any?
): kotlin.jvm.internal.Lambda<Any?>(0), kotlin.jvm.functions.Function0<Any?> {

    override fun invoke(): Any? {
        when (b_2) {
            0 -> {
                val context = c as Context
                val name = (d as androidx.datastore.preferences.c).a
                // The path is taken from the application context, so every context of the app
                // gives the same file. For example, the name "settings" gives
                // filesDir/datastore/settings.preferences_pb.
                return File(context.getApplicationContext().getFilesDir(), "datastore/" + name + ".preferences_pb")
            }
            1 -> {
                val tracker = (c as androidx.work.impl.constraints.controllers.d<Any?>).a
                val listener = d as androidx.work.impl.constraints.controllers.b<Any?>
                // Holding the c_2 lock makes the removal and the empty check one step with respect
                // to other holders of that lock. tracker.d() runs only when this call removed the
                // last listener, and a listener that is already absent changes nothing.
                synchronized(tracker.c_2) {
                    if (tracker.d.remove(listener)) {
                        if (tracker.d.isEmpty()) {
                            tracker.d()
                        }
                    }
                    return kotlin.Unit
                }
            }
            2 -> {
                val vpnError = d as com.app.adTranquilityPro.vpn.domain.model.UnhandledVpnEvent
                val mainViewModel = (c as com.app.adTranquilityPro.app.ui.main.MainActivity).mainViewModel
                mainViewModel.vpnEventRepository.markEventHandled(vpnError.eventId)
            }
            3 -> {
                val binding = c as com.app.adTranquilityPro.databinding.ActivityInstructionBinding
                val playButton = binding.playButton

                // Each animator's listeners are removed before cancel, because Animator.cancel
                // notifies listeners of cancel and end. The same pattern repeats for all eight
                // animators, and null ones are skipped.
                val animator = playButton.firstAnimator
                if (animator != null) {
                    animator.removeAllListeners()
                }
                val animator2 = playButton.firstAnimator
                if (animator2 != null) {
                    animator2.cancel()
                }

                val animator3 = playButton.secondAnimator
                if (animator3 != null) {
                    animator3.removeAllListeners()
                }
                val animator4 = playButton.secondAnimator
                if (animator4 != null) {
                    animator4.cancel()
                }

                val animator5 = playButton.thirdAnimator
                if (animator5 != null) {
                    animator5.removeAllListeners()
                }
                val animator6 = playButton.thirdAnimator
                if (animator6 != null) {
                    animator6.cancel()
                }

                val animator7 = playButton.fourthAnimator
                if (animator7 != null) {
                    animator7.removeAllListeners()
                }
                val animator8 = playButton.fourthAnimator
                if (animator8 != null) {
                    animator8.cancel()
                }

                val animator9 = playButton.fifthAnimator
                if (animator9 != null) {
                    animator9.removeAllListeners()
                }
                val animator10 = playButton.fifthAnimator
                if (animator10 != null) {
                    animator10.cancel()
                }

                val animator11 = playButton.sixthAnimator
                if (animator11 != null) {
                    animator11.removeAllListeners()
                }
                val animator12 = playButton.sixthAnimator
                if (animator12 != null) {
                    animator12.cancel()
                }

                val animator13 = playButton.seventhAnimator
                if (animator13 != null) {
                    animator13.removeAllListeners()
                }
                val animator14 = playButton.seventhAnimator
                if (animator14 != null) {
                    animator14.cancel()
                }

                val animator15 = playButton.eighthAnimator
                if (animator15 != null) {
                    animator15.removeAllListeners()
                }
                val animator16 = playButton.eighthAnimator
                if (animator16 != null) {
                    animator16.cancel()
                }

                val playButtonBinding = playButton.binding
                val playButtonText = playButtonBinding.playButtonText
                // The value -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the text returns to its
                // natural size at full opacity, and requestLayout applies the change.
                playButtonText.getLayoutParams().height = -2
                val playButtonText2 = playButtonBinding.playButtonText
                playButtonText2.getLayoutParams().width = -2
                val playButtonText3 = playButtonBinding.playButtonText
                playButtonText3.setAlpha(1.0f)
                playButton.requestLayout()

                val animationView = binding.toggleAnimationView
                animationView.n.add(com.airbnb.lottie.i.PLAY_OPTION)
                val lottieDrawable = animationView.h_2
                lottieDrawable.j()

                (d as com.app.adTranquilityPro.onboarding.ui.instructions.InstructionActivity).requestNotificationPermission()
            }
            4 -> {
                val vpnError = d as com.app.adTranquilityPro.vpn.domain.model.UnhandledVpnEvent
                val viewModel = (c as com.app.adTranquilityPro.settingsmain.ui.settings.CommonSettingsFragment).vpnSettingsViewModel
                viewModel.vpnEventRepository.markEventHandled(vpnError.eventId)
            }
            5 -> {
                val fragment = c as com.app.adTranquilityPro.settingsmain.ui.settings.CommonSettingsFragment
                val pinDialog = d as androidx.appcompat.app.i
                val binding = fragment.binding

                // A missing key reads as true, so with no stored flag the user is logged out and
                // sent to the plans screen.
                val booleanValue = fragment.settingsViewModel.subscriptionRepository.preferences.sharedPreferences.getBoolean("stripe_empty_plans", true)
                if (!booleanValue) {
                    // Plans are reloaded, with the fragment, the binding and the pin dialog
                    // captured in the callback.
                    val loginLambda = androidx.navigation.fragment.h(fragment, binding, pinDialog, 1)
                    fragment.settingsViewModel.loadPlans(loginLambda)
                } else {
                    fragment.mainViewModel.logout()
                    val progressBar = binding.settingsProgressBar
                    // The value 8 is View.GONE.
                    progressBar.setVisibility(8)

                    val appSettings = fragment.mainViewModel.subscriptionRepository
                    appSettings.preferences.setSelectedPlanId(-1)
                    fragment.startActivity(android.content.Intent(fragment.requireContext(), com.app.adTranquilityPro.subscriptions.ui.plans.PlansActivity::class.java))
                    // finishAffinity closes this activity and the ones below it in the same task
                    // that share its affinity, so only PlansActivity remains.
                    androidx.core.app.ActivityCompat.finishAffinity(fragment.requireActivity())
                }
            }
            6 -> {
                val adapter = c as com.app.adTranquilityPro.subscriptions.ui.plans.PlansAdapter
                val item = d as com.app.adTranquilityPro.subscriptions.ui.plans.PlanInfo
                adapter.onPlanSelected(item)
            }
            7 -> {
                val params = c as org.koin.androidx.viewmodel.parameter.b
                val clazz = d as kotlin.reflect.b<Any?>
                return org.koin.androidx.viewmodel.parameter.b.f(params, clazz)
            }
            else -> {
                val instance = c as org.koin.core.instance.c<Any?>
                val scope = d as com.facebook.d0
                // The result of a(scope) is cached in b. If a returns null, it runs again on the
                // next call.
                if (instance.b == null) {
                    instance.b = instance.a(scope)
                }
            }
        }
        return kotlin.Unit
    }
}
