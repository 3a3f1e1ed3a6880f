/*
 * Binds the activity_settings_main layout, which exposes only its root. inflate builds the tree,
 * and bind wraps the given view after rejecting null with a NullPointerException whose message is
 * rootView. No child views are looked up, and the root is kept as a plain View.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;

public final class ActivitySettingsMainBinding implements ViewBinding {
  public final View rootView;

  public ActivitySettingsMainBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivitySettingsMainBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_settings_main, null, false));
  }

  public static ActivitySettingsMainBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySettingsMainBinding(rootView);
  }
}
