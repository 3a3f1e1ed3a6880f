/*
 * Binds the plans screen layout. inflate creates the tree from activity_plans, and bind looks up
 * its six views in order, returning a binding once all are found or throwing with the name of the
 * first missing id. The pager is exposed twice, as pagerPlans and as viewPager, and both hold the
 * same instance.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.AdTranquilityPro.R;
import com.app.adTranquilityPro.app.ui.views.LoadingView;
import com.app.adTranquilityPro.onboarding.ui.view.IndicatorsView;

public final class ActivityPlansBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageButton backButton;

  public final IndicatorsView indicatorView;

  public final LoadingView loadingView;

  public final ViewPager pagerPlans;

  public final TextView subtitleTextView;

  public final TextView titleTextView;

  /** The plans pager under the name PlansActivity reads. */
  public final ViewPager viewPager;

  /**
   * viewPager receives the same argument as pagerPlans, so the two fields always point to one
   * pager, and state set through either is seen through the other.
   */
  public ActivityPlansBinding(ConstraintLayout rootView,
      ImageButton backButton, IndicatorsView indicatorView,
      LoadingView loadingView, ViewPager pagerPlans,
      TextView subtitleTextView, TextView titleTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.indicatorView = indicatorView;
    this.loadingView = loadingView;
    this.pagerPlans = pagerPlans;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.viewPager = pagerPlans;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityPlansBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_plans, null, false));
  }

  public static ActivityPlansBinding bind(View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The field name and the layout id differ here: the lookup uses back_btn, so that id must
      // stay in the layout for bind to succeed.
      id = R.id.back_btn;
      ImageButton backButton = (ImageButton) androidx.media3.extractor.a.i(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      IndicatorsView indicatorView = (IndicatorsView) androidx.media3.extractor.a.i(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = (LoadingView) androidx.media3.extractor.a.i(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.pagerPlans;
      ViewPager pagerPlans = (ViewPager) androidx.media3.extractor.a.i(rootView, id);
      if (pagerPlans == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = (TextView) androidx.media3.extractor.a.i(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) androidx.media3.extractor.a.i(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed; a root of another
      // type throws ClassCastException rather than the missing-view message.
      return new ActivityPlansBinding((ConstraintLayout) rootView, backButton, indicatorView,
          loadingView, pagerPlans, subtitleTextView, titleTextView);
    }
    // id holds the id whose lookup came back null, so its resource name identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
