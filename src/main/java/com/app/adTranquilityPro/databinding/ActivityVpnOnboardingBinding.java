/*
 * Binds the VPN onboarding layout. inflate creates the tree from activity_vpn_onboarding, and bind
 * checks four ids in order: an animation, the continue button, a subtitle and the title. Only the
 * button and the title end up in the binding; the other two must still be present, or bind throws
 * naming the first missing one.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.AdTranquilityPro.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityVpnOnboardingBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton continueButton;

  public final TextView titleTextView;

  public ActivityVpnOnboardingBinding(ConstraintLayout rootView,
      MaterialButton continueButton, TextView titleTextView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.titleTextView = titleTextView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityVpnOnboardingBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_vpn_onboarding, null, false));
  }

  public static ActivityVpnOnboardingBinding bind(View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // animationView is checked first, so a layout lacking it fails here even though the binding
      // keeps no field for it.
      id = R.id.animationView;
      LottieAnimationView animationView =
          (LottieAnimationView) androidx.media3.extractor.a.i(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = (MaterialButton) androidx.media3.extractor.a.i(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // subTitleTextView, with a capital T, is a different id from the subtitleTextView the plans
      // layout uses; only this spelling is looked up here.
      id = R.id.subTitleTextView;
      TextView subTitleTextView = (TextView) androidx.media3.extractor.a.i(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) androidx.media3.extractor.a.i(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed; a root of
      // another type throws ClassCastException instead of the missing-view message.
      return new ActivityVpnOnboardingBinding((ConstraintLayout) rootView, continueButton,
          titleTextView);
    }
    // id holds the id of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
