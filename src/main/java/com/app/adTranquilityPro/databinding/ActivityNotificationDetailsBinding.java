/*
 * Binds the notification details layout. inflate creates the tree from
 * activity_notification_details, and bind finds the five stored views plus a header row. It then
 * either returns a binding or throws naming the first id whose lookup came back null. The root is
 * held as a LinearLayout and returned by getRoot.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;

public final class ActivityNotificationDetailsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView appIconImageView;

  public final TextView appNameTextView;

  public final TextView notificationDateTextView;

  public final TextView notificationTextTextView;

  public final Toolbar toolbar;

  /**
   * Assigns fields only, with no checks, so values passed in directly, null included, are kept as
   * given.
   */
  public ActivityNotificationDetailsBinding(LinearLayout rootView,
      ImageView appIconImageView, TextView appNameTextView,
      TextView notificationDateTextView, TextView notificationTextTextView,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.appIconImageView = appIconImageView;
    this.appNameTextView = appNameTextView;
    this.notificationDateTextView = notificationDateTextView;
    this.notificationTextTextView = notificationTextTextView;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityNotificationDetailsBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_notification_details, null, false));
  }

  /**
   * Lookups run in the order icon, app name, date, text, toolbar, header; a layout missing both
   * the date and the toolbar reports only the date.
   */
  public static ActivityNotificationDetailsBinding bind(View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.appIconImageView;
      ImageView appIconImageView = (ImageView) androidx.media3.extractor.a.i(rootView, id);
      if (appIconImageView == null) {
        break missingId;
      }

      id = R.id.appNameTextView;
      TextView appNameTextView = (TextView) androidx.media3.extractor.a.i(rootView, id);
      if (appNameTextView == null) {
        break missingId;
      }

      id = R.id.notificationDateTextView;
      TextView notificationDateTextView = (TextView) androidx.media3.extractor.a.i(rootView, id);
      if (notificationDateTextView == null) {
        break missingId;
      }

      id = R.id.notificationTextTextView;
      TextView notificationTextTextView = (TextView) androidx.media3.extractor.a.i(rootView, id);
      if (notificationTextTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) androidx.media3.extractor.a.i(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // vpnSettingsHeaderView must exist in this layout for bind to succeed, yet the binding keeps
      // no field for it.
      id = R.id.vpnSettingsHeaderView;
      LinearLayout vpnSettingsHeaderView =
          (LinearLayout) androidx.media3.extractor.a.i(rootView, id);
      if (vpnSettingsHeaderView == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout happens only after all six lookups succeed, so a root
      // of another type fails here with a ClassCastException instead of the missing-view message.
      return new ActivityNotificationDetailsBinding((LinearLayout) rootView, appIconImageView,
          appNameTextView, notificationDateTextView, notificationTextTextView, toolbar);
    }
    // id still holds the id whose lookup failed; its full resource name, such as one ending in
    // id/toolbar, completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
