package com.app.adTranquilityPro.onboarding.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.app.AdTranquilityPro.R
import com.app.adTranquilityPro.app.extensions.viewbinding.ActivityViewBindingProperty
import com.app.adTranquilityPro.databinding.ActivityVpnOnboardingBinding
import com.app.adTranquilityPro.pushmessages.domain.PushTokenUseCase
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class VpnOnboardingActivity : AppCompatActivity() {
    private val binding by ActivityViewBindingProperty(this, ActivityVpnOnboardingBinding::class.java)

    private val accessibilityManager: AccessibilityManager by inject()

    private val vpnCapabilityChecker: VpnCapabilityChecker by inject()

    private val appDetailsManager: AppDetailsManager by inject()

    /** The push-token use case, looked up on first use by OnboardingStateCollector. */
    val primaryLazy: Lazy<PushTokenUseCase> = inject()

    /**
     * Only the title is set here; both the coroutine and the continue button are empty, so tapping
     * does nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch { }
        binding.titleTextView.setText(R.string.vpn_onboarding_title)

        binding.continueButton.setOnClickListener({ })
    }
}
