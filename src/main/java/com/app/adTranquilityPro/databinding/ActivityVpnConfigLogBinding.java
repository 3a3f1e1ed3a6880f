/*
 * Binds the VPN config log layout. inflate creates the tree from activity_vpn_config_log, and bind
 * requires a log list and a toolbar, returning a binding that holds both or throwing with the
 * first missing id's name. The root is kept as a LinearLayout.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;

public final class ActivityVpnConfigLogBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView logRecyclerView;

  public final Toolbar toolbar;

  public ActivityVpnConfigLogBinding(LinearLayout rootView,
      RecyclerView logRecyclerView, Toolbar toolbar) {
    this.rootView = rootView;
    this.logRecyclerView = logRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityVpnConfigLogBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_vpn_config_log, null, false));
  }

  /**
   * The list is checked before the toolbar, so if both are missing the message names
   * logRecyclerView.
   */
  public static ActivityVpnConfigLogBinding bind(View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.logRecyclerView;
      RecyclerView logRecyclerView = (RecyclerView) androidx.media3.extractor.a.i(rootView, id);
      if (logRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) androidx.media3.extractor.a.i(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new ActivityVpnConfigLogBinding((LinearLayout) rootView, logRecyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
