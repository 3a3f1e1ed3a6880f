/*
 * Binds the activity_splash_screen layout by its root only. bind rejects a null view with a
 * NullPointerException whose message is rootView, then casts the view to RelativeLayout, so a root
 * of any other type throws ClassCastException instead. No child views are looked up.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public ActivitySplashScreenBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivitySplashScreenBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_splash_screen, null, false));
  }

  public static ActivitySplashScreenBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySplashScreenBinding((RelativeLayout) rootView);
  }
}
