/*
 * Mutable holder pairing a ViewPager with a page position.
 */
package com.app.adTranquilityPro.subscriptions.ui.plans;

import androidx.viewpager.widget.ViewPager;

public final class PlansPagerState {

    public ViewPager viewPager;

    public int position;
}
