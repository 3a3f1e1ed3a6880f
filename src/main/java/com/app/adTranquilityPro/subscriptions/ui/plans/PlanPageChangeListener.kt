/*
 * Keeps the page indicator in step with the pager: the position of each selected page becomes the
 * indicator's selected index.
 */
package com.app.adTranquilityPro.subscriptions.ui.plans

import androidx.viewpager.widget.ViewPager
import com.app.adTranquilityPro.databinding.ActivityPlansBinding

/** Moves the plans indicator to the page shown. */
class PlanPageChangeListener(private val binding: ActivityPlansBinding) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        binding.indicatorView.setSelectedIndex(position)
    }
}
