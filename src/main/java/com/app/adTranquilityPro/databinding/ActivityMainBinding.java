/*
 * Ties the main screen's layout to typed fields, so callers reach its views without looking them
 * up again. inflate builds the view tree from the activity_main layout and hands it to bind. bind
 * fetches every required view by id, stops at the first one that comes back null, and then either
 * builds the binding or throws naming that id. The fields are final and set once in the
 * constructor, so a binding keeps the views of the tree it was built from, and getRoot hands back
 * that tree's root.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.AdTranquilityPro.R;
import com.app.adTranquilityPro.app.ui.views.YouAreNotProtectedPanel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances built through bind have every view field non-null, because the constructor is only
 * called after each lookup succeeded; the constructor itself checks nothing, so a direct call
 * keeps whatever it is given, null included.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind casts the given view to
   * ConstraintLayout only after all lookups have succeeded.
   */
  public final ConstraintLayout rootView;

  public final MaterialButton blockLogButton;

  public final LottieAnimationView blockStatusAnimation;

  public final TextView blockedNotificationsTextView;

  public final ImageView buttonChangeBlockState;

  public final ImageView closeSubscriptionPromptMessage;

  public final ImageView privacyFeatureEnabledImageView;

  public final MaterialCardView reconnectToVpnCardView;

  public final FrameLayout savedTimeStatsView;

  public final TextView savedTimeTextView;

  public final ImageView settingsImageView;

  public final ImageView spamFeatureEnabledImageView;

  public final MaterialCardView subscriptionPromptMessage;

  public final TextView subscriptionPromptMessageText;

  public final TextView titleTextView;

  public final TextView titleTextView2;

  public final YouAreNotProtectedPanel youAreNotProtectedPanel;

  public final TextView adBlockerStatusText;

  public final TextView vpnStatusText;

  public final TextView trafficText;

  public final TextView limitNoticeView;

  public final TextView rateAppView;

  /**
   * Arguments are stored in the order bind passes them. Many share a type such as TextView or
   * ImageView, so two swapped arguments still compile but leave fields pointing at the wrong
   * views.
   */
  public ActivityMainBinding(ConstraintLayout rootView,
      MaterialButton blockLogButton, LottieAnimationView blockStatusAnimation,
      TextView blockedNotificationsTextView,
      ImageView buttonChangeBlockState, ImageView closeSubscriptionPromptMessage,
      ImageView privacyFeatureEnabledImageView,
      MaterialCardView reconnectToVpnCardView, FrameLayout savedTimeStatsView,
      TextView savedTimeTextView, ImageView settingsImageView,
      ImageView spamFeatureEnabledImageView,
      MaterialCardView subscriptionPromptMessage,
      TextView subscriptionPromptMessageText, TextView titleTextView,
      TextView titleTextView2, YouAreNotProtectedPanel youAreNotProtectedPanel,
      TextView adBlockerStatusText, TextView vpnStatusText, TextView trafficText,
      TextView limitNoticeView, TextView rateAppView) {
    this.rootView = rootView;
    this.blockLogButton = blockLogButton;
    this.blockStatusAnimation = blockStatusAnimation;
    this.blockedNotificationsTextView = blockedNotificationsTextView;
    this.buttonChangeBlockState = buttonChangeBlockState;
    this.closeSubscriptionPromptMessage = closeSubscriptionPromptMessage;
    this.privacyFeatureEnabledImageView = privacyFeatureEnabledImageView;
    this.reconnectToVpnCardView = reconnectToVpnCardView;
    this.savedTimeStatsView = savedTimeStatsView;
    this.savedTimeTextView = savedTimeTextView;
    this.settingsImageView = settingsImageView;
    this.spamFeatureEnabledImageView = spamFeatureEnabledImageView;
    this.subscriptionPromptMessage = subscriptionPromptMessage;
    this.subscriptionPromptMessageText = subscriptionPromptMessageText;
    this.titleTextView = titleTextView;
    this.titleTextView2 = titleTextView2;
    this.youAreNotProtectedPanel = youAreNotProtectedPanel;
    this.adBlockerStatusText = adBlockerStatusText;
    this.vpnStatusText = vpnStatusText;
    this.trafficText = trafficText;
    this.limitNoticeView = limitNoticeView;
    this.rateAppView = rateAppView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root has no parent until the
    // caller adds it to a window or layout; a missing view then surfaces as the exception from
    // bind.
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  /**
   * Each id is written into id before its lookup, so on a null result the code after the block
   * knows which view was absent. Lookups run in a fixed order and stop at the first null: if both
   * guideline and rateAppView were absent, the message names guideline and the later lookups never
   * run.
   */
  public static ActivityMainBinding bind(View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // appNameImageView gets no field in the binding, yet its lookup must still succeed; a layout
      // without this id makes bind throw before any later view is checked.
      id = R.id.appNameImageView;
      ImageView appNameImageView = (ImageView) androidx.media3.extractor.a.i(rootView, id);
      if (appNameImageView == null) {
        break missingId;
      }

      id = R.id.blockLogButton;
      MaterialButton blockLogButton = (MaterialButton) androidx.media3.extractor.a.i(rootView, id);
      if (blockLogButton == null) {
        break missingId;
      }

      id = R.id.blockStatusAnimation;
      LottieAnimationView blockStatusAnimation =
          (LottieAnimationView) androidx.media3.extractor.a.i(rootView, id);
      if (blockStatusAnimation == null) {
        break missingId;
      }

      id = R.id.blockedNotificationsTextView;
      TextView blockedNotificationsTextView =
          (TextView) androidx.media3.extractor.a.i(rootView, id);
      if (blockedNotificationsTextView == null) {
        break missingId;
      }

      id = R.id.buttonChangeBlockState;
      ImageView buttonChangeBlockState = (ImageView) androidx.media3.extractor.a.i(rootView, id);
      if (buttonChangeBlockState == null) {
        break missingId;
      }

      id = R.id.closeSubscriptionPromptMessage;
      ImageView closeSubscriptionPromptMessage =
          (ImageView) androidx.media3.extractor.a.i(rootView, id);
      if (closeSubscriptionPromptMessage == null) {
        break missingId;
      }

      // featuresEnabledView, guideline and mainButtonView below are likewise required to exist but
      // are not stored.
      id = R.id.featuresEnabledView;
      LinearLayout featuresEnabledView = (LinearLayout) androidx.media3.extractor.a.i(rootView, id);
      if (featuresEnabledView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) androidx.media3.extractor.a.i(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.mainButtonView;
      FrameLayout mainButtonView = (FrameLayout) androidx.media3.extractor.a.i(rootView, id);
      if (mainButtonView == null) {
        break missingId;
      }

      id = R.id.privacyFeatureEnabledImageView;
      ImageView privacyFeatureEnabledImageView =
          (ImageView) androidx.media3.extractor.a.i(rootView, id);
      if (privacyFeatureEnabledImageView == null) {
        break missingId;
      }

      id = R.id.reconnectToVpnCardView;
      MaterialCardView reconnectToVpnCardView =
          (MaterialCardView) androidx.media3.extractor.a.i(rootView, id);
      if (reconnectToVpnCardView == null) {
        break missingId;
      }

      id = R.id.savedTimeStatsView;
      FrameLayout savedTimeStatsView = (FrameLayout) androidx.media3.extractor.a.i(rootView, id);
      if (savedTimeStatsView == null) {
        break missingId;
      }

      id = R.id.savedTimeTextView;
      TextView savedTimeTextView = (TextView) androidx.media3.extractor.a.i(rootView, id);
      if (savedTimeTextView == null) {
        break missingId;
      }

      id = R.id.settingsImageView;
      ImageView settingsImageView = (ImageView) androidx.media3.extractor.a.i(rootView, id);
      if (settingsImageView == null) {
        break missingId;
      }

      id = R.id.spamFeatureEnabledImageView;
      ImageView spamFeatureEnabledImageView =
          (ImageView) androidx.media3.extractor.a.i(rootView, id);
      if (spamFeatureEnabledImageView == null) {
        break missingId;
      }

      // spamFeatureEnabledImageViews, ending in s, is a separate id from
      // spamFeatureEnabledImageView above; both must be present, and only the one without the s is
      // stored.
      id = R.id.spamFeatureEnabledImageViews;
      ImageView spamFeatureEnabledImageViews =
          (ImageView) androidx.media3.extractor.a.i(rootView, id);
      if (spamFeatureEnabledImageViews == null) {
        break missingId;
      }

      id = R.id.subscriptionPromptMessage;
      MaterialCardView subscriptionPromptMessage =
          (MaterialCardView) androidx.media3.extractor.a.i(rootView, id);
      if (subscriptionPromptMessage == null) {
        break missingId;
      }

      id = R.id.subscriptionPromptMessageText;
      TextView subscriptionPromptMessageText =
          (TextView) androidx.media3.extractor.a.i(rootView, id);
      if (subscriptionPromptMessageText == null) {
        break missingId;
      }

      // titleLinear is required but not stored, like vpnProgressBar further down.
      id = R.id.titleLinear;
      LinearLayout titleLinear = (LinearLayout) androidx.media3.extractor.a.i(rootView, id);
      if (titleLinear == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) androidx.media3.extractor.a.i(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView2;
      TextView titleTextView2 = (TextView) androidx.media3.extractor.a.i(rootView, id);
      if (titleTextView2 == null) {
        break missingId;
      }

      id = R.id.vpnProgressBar;
      ProgressBar vpnProgressBar = (ProgressBar) androidx.media3.extractor.a.i(rootView, id);
      if (vpnProgressBar == null) {
        break missingId;
      }

      id = R.id.youAreNotProtectedPanel;
      // The cast to YouAreNotProtectedPanel needs the layout to declare that custom view at this
      // id; a view of a different type throws ClassCastException rather than the missing-view
      // message.
      YouAreNotProtectedPanel youAreNotProtectedPanel =
          (YouAreNotProtectedPanel) androidx.media3.extractor.a.i(rootView, id);
      if (youAreNotProtectedPanel == null) {
        break missingId;
      }

      // From here to rateAppView each lookup is stored and required like the earlier ones; if all
      // five were absent, the message would name adBlockerStatusText.
      id = R.id.adBlockerStatusText;
      TextView adBlockerStatusText = (TextView) androidx.media3.extractor.a.i(rootView, id);
      if (adBlockerStatusText == null) {
        break missingId;
      }

      id = R.id.vpnStatusText;
      TextView vpnStatusText = (TextView) androidx.media3.extractor.a.i(rootView, id);
      if (vpnStatusText == null) {
        break missingId;
      }

      id = R.id.trafficText;
      TextView trafficText = (TextView) androidx.media3.extractor.a.i(rootView, id);
      if (trafficText == null) {
        break missingId;
      }

      id = R.id.limitNoticeView;
      TextView limitNoticeView = (TextView) androidx.media3.extractor.a.i(rootView, id);
      if (limitNoticeView == null) {
        break missingId;
      }

      id = R.id.rateAppView;
      TextView rateAppView = (TextView) androidx.media3.extractor.a.i(rootView, id);
      if (rateAppView == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null. The root is cast to ConstraintLayout
      // here, after every view check, so a root of another type throws ClassCastException instead
      // of the missing-view message.
      return new ActivityMainBinding((ConstraintLayout) rootView, blockLogButton,
          blockStatusAnimation, blockedNotificationsTextView, buttonChangeBlockState,
          closeSubscriptionPromptMessage, privacyFeatureEnabledImageView,
          reconnectToVpnCardView, savedTimeStatsView, savedTimeTextView, settingsImageView,
          spamFeatureEnabledImageView, subscriptionPromptMessage, subscriptionPromptMessageText,
          titleTextView, titleTextView2, youAreNotProtectedPanel, adBlockerStatusText,
          vpnStatusText, trafficText, limitNoticeView, rateAppView);
    }
    // Reached only through a break, so id holds the id whose lookup failed. getResourceName turns
    // it into the full name in the form package:id/entry, for example one ending in
    // id/rateAppView, which completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not forced to catch it; it reports a
    // layout that does not hold every view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
