/*
 * Shows a debug screen where the subscription interval is read from the view model into an
 * editable field and each valid edit is written back through it. The toolbar's navigation button
 * pops the back stack, and the log view gets its own click listener.
 */
package com.app.adTranquilityPro.app.ui.debug

import android.view.View

import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.app.AdTranquilityPro.R
import com.app.adTranquilityPro.app.extensions.viewbinding.FragmentViewBindingProperty
import com.app.adTranquilityPro.databinding.FragmentDebugMenuBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class DebugMenuFragment : Fragment(R.layout.fragment_debug_menu) {

    private val viewModel by viewModel<DebugMenuViewModel>()
    private val binding by FragmentViewBindingProperty(this, FragmentDebugMenuBinding::class.java)

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) = with(binding) {
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        // The field is filled before the text listener is attached, so this initial value does not
        // trigger a write back to the view model.
        timeEditText.setText(viewModel.getSubscriptionInterval().toString())
        // Every edit pushes the parsed value straight to the view model. An empty or non-numeric
        // field, for example after the text is cleared, is skipped.
        timeEditText.addTextChangedListener {
            setSubscriptionInterval(it.toString().toIntOrNull() ?: return@addTextChangedListener)
        }
        // The listener receives this fragment and the fixed argument 0.
        vpnLogView.setOnClickListener(DebugMenuClickListener(this@DebugMenuFragment, 0))
    }

    private fun setSubscriptionInterval(minute: Int) {
        viewModel.setSubscriptionInterval(minute)
    }
}
