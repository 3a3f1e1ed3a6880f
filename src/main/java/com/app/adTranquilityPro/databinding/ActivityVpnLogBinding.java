/*
 * Binds the VPN log layout. inflate builds the tree from activity_vpn_log, bind requires the
 * config log button and the log list, and the binding keeps both under a ConstraintLayout root; a
 * missing id ends in a NullPointerException naming it.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;

public final class ActivityVpnLogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button configLogButton;

  public final RecyclerView logRecyclerView;

  public ActivityVpnLogBinding(ConstraintLayout rootView,
      Button configLogButton, RecyclerView logRecyclerView) {
    this.rootView = rootView;
    this.configLogButton = configLogButton;
    this.logRecyclerView = logRecyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityVpnLogBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_vpn_log, null, false));
  }

  /**
   * configLogButton is looked up first, so if both views are absent only its name appears in the
   * message.
   */
  public static ActivityVpnLogBinding bind(View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.configLogButton;
      Button configLogButton = (Button) androidx.media3.extractor.a.i(rootView, id);
      if (configLogButton == null) {
        break missingId;
      }

      id = R.id.logRecyclerView;
      RecyclerView logRecyclerView = (RecyclerView) androidx.media3.extractor.a.i(rootView, id);
      if (logRecyclerView == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout happens only after both lookups succeed, so a
      // root of another type throws ClassCastException here.
      return new ActivityVpnLogBinding((ConstraintLayout) rootView, configLogButton,
          logRecyclerView);
    }
    // id still holds the id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
