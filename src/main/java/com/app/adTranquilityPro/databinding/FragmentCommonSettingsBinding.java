/*
 * Holds typed references to the views of the common settings layout, built either from a
 * LayoutInflater through inflate or from an already inflated root through bind. bind tests one
 * required id after another in a fixed order and throws a NullPointerException naming the first
 * one that comes back null. Only when every check passes does it call the constructor, passing the
 * views it keeps. The constructor stores those views and gives several of them a second field name
 * that refers to the same object. It then fills seven more fields from a.i calls on the root,
 * without any null check. getRoot returns the same root that bind was given.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.extractor.a;
import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;
import com.app.adTranquilityPro.app.ui.views.LoadingView;
import com.app.adTranquilityPro.app.ui.views.YouAreNotProtectedPanel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentCommonSettingsBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout. getRoot returns it, and the constructor
   * also uses it as the first argument of every extra a.i call.
   */
  public final ConstraintLayout rootView;

  public final MaterialTextView appVersionTextView;

  /**
   * Filled from R.id.changeVPNButton; the field name and the id differ in case, so search the
   * layout for the id and not the field name.
   */
  public final MaterialButton changeVpnButton;

  /**
   * Filled from R.id.country_text; the layout uses snake case here while the field uses camel
   * case.
   */
  public final MaterialTextView countryText;

  /**
   * Filled from R.id.deleteAccount; the Text suffix exists only on the field.
   */
  public final MaterialTextView deleteAccountText;

  public final LinearLayout deletionBlock;

  public final MaterialTextView emailTextView;

  public final MaterialTextView emailTextViewSpam;

  /**
   * Filled from R.id.emailTextViewSpamCont; the layout id is shorter than the field name.
   */
  public final LinearLayout emailTextViewSpamContainer;

  public final MaterialTextView emailTextViewVpn;

  /**
   * Filled from R.id.emailTextViewVpnCont, the shortened id of the VPN email container.
   */
  public final LinearLayout emailTextViewVpnContainer;

  public final ConstraintLayout manageSubscriptionLayout;

  public final MaterialButton notifFilterButton;

  /**
   * spamOnView refers to this same view object.
   */
  public final ConstraintLayout pushOnView;

  /**
   * pushSettingsHeaderView refers to this same view object.
   */
  public final ConstraintLayout pushSettingsHeader;

  public final LinearLayout pushSettingsView;

  /**
   * spamStatusTextView refers to this same object, so text set through either name shows in the
   * one view.
   */
  public final MaterialTextView pushStatusTextView;

  /**
   * spamSwitch refers to this same SwitchMaterial; a listener or checked state set through one
   * name is seen through the other.
   */
  public final SwitchMaterial pushSwitch;

  /**
   * spamSwitchBg refers to this same view object.
   */
  public final LinearLayout pushSwitchBg;

  /**
   * spamSwitchIcon refers to this same view object.
   */
  public final ImageView pushSwitchIcon;

  public final ImageView selPic;

  /**
   * A project view class, LoadingView, so bind's cast needs the layout to declare exactly that
   * class (or a subclass) at R.id.settingsProgressBar.
   */
  public final LoadingView settingsProgressBar;

  public final AppCompatTextView spamSwitchToggleText;

  public final AppCompatTextView spamToSubscribe;

  /**
   * Filled from R.id.subscribeBtnShield; the words in the field name are in a different order from
   * the id.
   */
  public final MaterialButton subscribeShieldButton;

  /**
   * Filled from R.id.subscribeBtnVpn.
   */
  public final MaterialButton subscribeVpnButton;

  public final MaterialButton supportButton;

  public final MaterialTextView switchTextPrivacy;

  public final MaterialTextView switchTextSpam;

  public final MaterialToolbar toolbar;

  /**
   * Filled from R.id.tv_spam_2. bind also requires tv_spam_1 to exist but does not keep it in any
   * field.
   */
  public final MaterialTextView tvSpam2;

  public final MaterialTextView tvSpam3;

  /**
   * Filled from R.id.tv_vpn_2. tv_vpn_1 is required by bind but is not kept.
   */
  public final MaterialTextView tvVpn2;

  public final MaterialTextView tvVpn3;

  public final MaterialButton updateBillingButton;

  public final MaterialButton updatePlanButton;

  /**
   * vpnSelectionSwitch refers to this same SwitchMaterial.
   */
  public final SwitchMaterial vpnOffSwitch;

  public final MaterialTextView vpnOffTextView;

  public final LinearLayout vpnOffView;

  public final ConstraintLayout vpnOnView;

  public final ConstraintLayout vpnSettingsHeaderView;

  public final LinearLayout vpnSettingsView;

  public final MaterialTextView vpnStatusTextView;

  /**
   * vpnSwitchBackground refers to this same view object.
   */
  public final LinearLayout vpnSwitchBg;

  public final ImageView vpnSwitchIcon;

  public final AppCompatTextView vpnSwitchToggleText;

  public final AppCompatTextView vpnToSubscribe;

  /**
   * Filled from R.id.warningPSExceededLayout; the id has PS in upper case and the field does not.
   */
  public final LinearLayout warningPsExceededLayout;

  /**
   * Filled from R.id.warningPSExceededText.
   */
  public final MaterialTextView warningPsExceededText;

  /** pushSwitch, as SwitchStateListener reads it ("spam" = the push blocker). */
  public final SwitchMaterial spamSwitch;

  /** pushSwitchBg, as SwitchStateListener reads it. */
  public final LinearLayout spamSwitchBg;

  /** pushSwitchIcon, as SwitchStateListener reads it. */
  public final ImageView spamSwitchIcon;

  /** pushStatusTextView, as SwitchStateListener reads it. */
  public final MaterialTextView spamStatusTextView;

  /** pushOnView, as SwitchStateListener reads it. */
  public final ConstraintLayout spamOnView;

  /** pushSettingsHeader, as CommonSettingsFragment reads it. */
  public final ConstraintLayout pushSettingsHeaderView;

  /** vpnSwitchBg, as CommonSettingsFragment reads it. */
  public final LinearLayout vpnSwitchBackground;

  /** vpnOffSwitch, as the server picker reads it. */
  public final SwitchMaterial vpnSelectionSwitch;

  /** The shield plan's title, renewal row and renewal text (looked up in the constructor). */
  public final MaterialTextView shieldTitleText;

  public final LinearLayout shieldRenewalLayout;

  public final MaterialTextView shieldRenewalText;

  /** The VPN plan's title, renewal row and renewal text (looked up in the constructor). */
  public final MaterialTextView vpnTitleText;

  public final LinearLayout vpnRenewalLayout;

  public final MaterialTextView vpnRenewalText;

  /** The account line of the subscription block (looked up in the constructor). */
  public final MaterialTextView subscriptionInfoText;

  /**
   * Every argument is positional and many share a type, such as MaterialTextView or
   * MaterialButton. Swapping two of them in bind's call still compiles, but the wrong view ends up
   * in a field. Keep this parameter list and the call in bind in exactly the same order.
   */
  public FragmentCommonSettingsBinding(ConstraintLayout rootView,
      MaterialTextView appVersionTextView, MaterialButton changeVpnButton,
      MaterialTextView countryText, MaterialTextView deleteAccountText,
      LinearLayout deletionBlock, MaterialTextView emailTextView,
      MaterialTextView emailTextViewSpam, LinearLayout emailTextViewSpamContainer,
      MaterialTextView emailTextViewVpn, LinearLayout emailTextViewVpnContainer,
      ConstraintLayout manageSubscriptionLayout, MaterialButton notifFilterButton,
      ConstraintLayout pushOnView, ConstraintLayout pushSettingsHeader,
      LinearLayout pushSettingsView, MaterialTextView pushStatusTextView,
      SwitchMaterial pushSwitch, LinearLayout pushSwitchBg, ImageView pushSwitchIcon,
      ImageView selPic, LoadingView settingsProgressBar,
      AppCompatTextView spamSwitchToggleText, AppCompatTextView spamToSubscribe,
      MaterialButton subscribeShieldButton, MaterialButton subscribeVpnButton,
      MaterialButton supportButton, MaterialTextView switchTextPrivacy,
      MaterialTextView switchTextSpam, MaterialToolbar toolbar,
      MaterialTextView tvSpam2, MaterialTextView tvSpam3, MaterialTextView tvVpn2,
      MaterialTextView tvVpn3, MaterialButton updateBillingButton,
      MaterialButton updatePlanButton, SwitchMaterial vpnOffSwitch,
      MaterialTextView vpnOffTextView, LinearLayout vpnOffView,
      ConstraintLayout vpnOnView, ConstraintLayout vpnSettingsHeaderView,
      LinearLayout vpnSettingsView, MaterialTextView vpnStatusTextView,
      LinearLayout vpnSwitchBg, ImageView vpnSwitchIcon,
      AppCompatTextView vpnSwitchToggleText, AppCompatTextView vpnToSubscribe,
      LinearLayout warningPsExceededLayout, MaterialTextView warningPsExceededText) {
    this.rootView = rootView;
    this.appVersionTextView = appVersionTextView;
    this.changeVpnButton = changeVpnButton;
    this.countryText = countryText;
    this.deleteAccountText = deleteAccountText;
    this.deletionBlock = deletionBlock;
    this.emailTextView = emailTextView;
    this.emailTextViewSpam = emailTextViewSpam;
    this.emailTextViewSpamContainer = emailTextViewSpamContainer;
    this.emailTextViewVpn = emailTextViewVpn;
    this.emailTextViewVpnContainer = emailTextViewVpnContainer;
    this.manageSubscriptionLayout = manageSubscriptionLayout;
    this.notifFilterButton = notifFilterButton;
    this.pushOnView = pushOnView;
    this.pushSettingsHeader = pushSettingsHeader;
    this.pushSettingsView = pushSettingsView;
    this.pushStatusTextView = pushStatusTextView;
    this.pushSwitch = pushSwitch;
    this.pushSwitchBg = pushSwitchBg;
    this.pushSwitchIcon = pushSwitchIcon;
    this.selPic = selPic;
    this.settingsProgressBar = settingsProgressBar;
    this.spamSwitchToggleText = spamSwitchToggleText;
    this.spamToSubscribe = spamToSubscribe;
    this.subscribeShieldButton = subscribeShieldButton;
    this.subscribeVpnButton = subscribeVpnButton;
    this.supportButton = supportButton;
    this.switchTextPrivacy = switchTextPrivacy;
    this.switchTextSpam = switchTextSpam;
    this.toolbar = toolbar;
    this.tvSpam2 = tvSpam2;
    this.tvSpam3 = tvSpam3;
    this.tvVpn2 = tvVpn2;
    this.tvVpn3 = tvVpn3;
    this.updateBillingButton = updateBillingButton;
    this.updatePlanButton = updatePlanButton;
    this.vpnOffSwitch = vpnOffSwitch;
    this.vpnOffTextView = vpnOffTextView;
    this.vpnOffView = vpnOffView;
    this.vpnOnView = vpnOnView;
    this.vpnSettingsHeaderView = vpnSettingsHeaderView;
    this.vpnSettingsView = vpnSettingsView;
    this.vpnStatusTextView = vpnStatusTextView;
    this.vpnSwitchBg = vpnSwitchBg;
    this.vpnSwitchIcon = vpnSwitchIcon;
    this.vpnSwitchToggleText = vpnSwitchToggleText;
    this.vpnToSubscribe = vpnToSubscribe;
    this.warningPsExceededLayout = warningPsExceededLayout;
    this.warningPsExceededText = warningPsExceededText;
    // These aliases copy references and create no new views. After construction, spamSwitch ==
    // pushSwitch, vpnSelectionSwitch == vpnOffSwitch, and likewise for the other pairs. They must
    // be assigned here because the fields are final.
    this.spamSwitch = pushSwitch;
    this.spamSwitchBg = pushSwitchBg;
    this.spamSwitchIcon = pushSwitchIcon;
    this.spamStatusTextView = pushStatusTextView;
    this.spamOnView = pushOnView;
    this.pushSettingsHeaderView = pushSettingsHeader;
    this.vpnSwitchBackground = vpnSwitchBg;
    this.vpnSelectionSwitch = vpnOffSwitch;
    // These lookups start from rootView and are not null-checked, unlike the ones in bind. bind
    // succeeding therefore does not depend on these seven ids, and these fields hold whatever the
    // a.i call returns. A type mismatch would still fail at the cast with a ClassCastException.
    this.shieldTitleText = (MaterialTextView) a.i(rootView, R.id.shieldTitleText);
    this.shieldRenewalLayout = (LinearLayout) a.i(rootView, R.id.shieldRenewalLayout);
    this.shieldRenewalText = (MaterialTextView) a.i(rootView, R.id.shieldRenewalText);
    this.vpnTitleText = (MaterialTextView) a.i(rootView, R.id.vpnTitleText);
    this.vpnRenewalLayout = (LinearLayout) a.i(rootView, R.id.vpnRenewalLayout);
    this.vpnRenewalText = (MaterialTextView) a.i(rootView, R.id.vpnRenewalText);
    this.subscriptionInfoText = (MaterialTextView) a.i(rootView, R.id.subscriptionInfoText);
  }

  /**
   * Meets the ViewBinding contract by returning the stored root. This is the same object that bind
   * received, so a fragment can return it as its content view.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates R.layout.fragment_common_settings with a null parent and attachToRoot false, then
   * binds the result. With no parent, the root element's layout_ attributes are not turned into
   * LayoutParams; the caller sets those when attaching the view. A layout that lacks a required id
   * makes this method throw through bind.
   */
  public static FragmentCommonSettingsBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_common_settings, null, false));
  }

  /**
   * Checks the required views in a fixed order and returns a binding only when all of them are
   * present. If pushSwitch were the first missing view, id would hold R.id.pushSwitch at the
   * break, and the exception would carry its resource name in the package:id/pushSwitch form.
   */
  public static FragmentCommonSettingsBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // Each lookup sets id before making its call, so whichever check breaks out leaves id naming
    // the view that failed. The labelled block ends in a return, so control reaches the code after
    // it only through a break.
    missingId: {
      id = R.id.appVersionTextView;
      // If the view at this id has a different class, the cast throws ClassCastException before
      // the null check. That failure never produces the missing-view message.
      MaterialTextView appVersionTextView = (MaterialTextView) a.i(rootView, id);
      if (appVersionTextView == null) {
        break missingId;
      }

      id = R.id.changeVPNButton;
      MaterialButton changeVpnButton = (MaterialButton) a.i(rootView, id);
      if (changeVpnButton == null) {
        break missingId;
      }

      id = R.id.country_text;
      MaterialTextView countryText = (MaterialTextView) a.i(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.deleteAccount;
      MaterialTextView deleteAccountText = (MaterialTextView) a.i(rootView, id);
      if (deleteAccountText == null) {
        break missingId;
      }

      id = R.id.deletionBlock;
      LinearLayout deletionBlock = (LinearLayout) a.i(rootView, id);
      if (deletionBlock == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      MaterialTextView emailTextView = (MaterialTextView) a.i(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.emailTextViewSpam;
      MaterialTextView emailTextViewSpam = (MaterialTextView) a.i(rootView, id);
      if (emailTextViewSpam == null) {
        break missingId;
      }

      id = R.id.emailTextViewSpamCont;
      LinearLayout emailTextViewSpamContainer = (LinearLayout) a.i(rootView, id);
      if (emailTextViewSpamContainer == null) {
        break missingId;
      }

      id = R.id.emailTextViewVpn;
      MaterialTextView emailTextViewVpn = (MaterialTextView) a.i(rootView, id);
      if (emailTextViewVpn == null) {
        break missingId;
      }

      id = R.id.emailTextViewVpnCont;
      LinearLayout emailTextViewVpnContainer = (LinearLayout) a.i(rootView, id);
      if (emailTextViewVpnContainer == null) {
        break missingId;
      }

      // guideline1 through guideline8 are checked only for presence and are not passed to the
      // constructor. Removing one from the layout still makes bind throw, even though no field
      // depends on it.
      id = R.id.guideline1;
      Guideline guideline1 = (Guideline) a.i(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) a.i(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) a.i(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = (Guideline) a.i(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = (Guideline) a.i(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = (Guideline) a.i(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = (Guideline) a.i(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = (Guideline) a.i(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.manageSubscriptionLayout;
      ConstraintLayout manageSubscriptionLayout = (ConstraintLayout) a.i(rootView, id);
      if (manageSubscriptionLayout == null) {
        break missingId;
      }

      // Like the guidelines, materialCardView and the three materialTextView ids that follow are
      // required here but not kept.
      id = R.id.materialCardView;
      MaterialCardView materialCardView = (MaterialCardView) a.i(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.materialTextView;
      MaterialTextView materialTextView = (MaterialTextView) a.i(rootView, id);
      if (materialTextView == null) {
        break missingId;
      }

      id = R.id.materialTextView2;
      MaterialTextView materialTextView2 = (MaterialTextView) a.i(rootView, id);
      if (materialTextView2 == null) {
        break missingId;
      }

      id = R.id.materialTextView3;
      MaterialTextView materialTextView3 = (MaterialTextView) a.i(rootView, id);
      if (materialTextView3 == null) {
        break missingId;
      }

      id = R.id.notifFilterButton;
      MaterialButton notifFilterButton = (MaterialButton) a.i(rootView, id);
      if (notifFilterButton == null) {
        break missingId;
      }

      // notificationSettingsView must exist, but no binding field holds it.
      id = R.id.notificationSettingsView;
      LinearLayout notificationSettingsView = (LinearLayout) a.i(rootView, id);
      if (notificationSettingsView == null) {
        break missingId;
      }

      id = R.id.pushOnView;
      ConstraintLayout pushOnView = (ConstraintLayout) a.i(rootView, id);
      if (pushOnView == null) {
        break missingId;
      }

      id = R.id.pushSettingsHeader;
      ConstraintLayout pushSettingsHeader = (ConstraintLayout) a.i(rootView, id);
      if (pushSettingsHeader == null) {
        break missingId;
      }

      id = R.id.pushSettingsView;
      LinearLayout pushSettingsView = (LinearLayout) a.i(rootView, id);
      if (pushSettingsView == null) {
        break missingId;
      }

      id = R.id.pushStatusTextView;
      MaterialTextView pushStatusTextView = (MaterialTextView) a.i(rootView, id);
      if (pushStatusTextView == null) {
        break missingId;
      }

      id = R.id.pushSwitch;
      SwitchMaterial pushSwitch = (SwitchMaterial) a.i(rootView, id);
      if (pushSwitch == null) {
        break missingId;
      }

      id = R.id.pushSwitchBg;
      LinearLayout pushSwitchBg = (LinearLayout) a.i(rootView, id);
      if (pushSwitchBg == null) {
        break missingId;
      }

      id = R.id.pushSwitchIcon;
      ImageView pushSwitchIcon = (ImageView) a.i(rootView, id);
      if (pushSwitchIcon == null) {
        break missingId;
      }

      id = R.id.selPic;
      ImageView selPic = (ImageView) a.i(rootView, id);
      if (selPic == null) {
        break missingId;
      }

      // selectGeoView is required but not passed on; selPic, checked just before it, is kept.
      id = R.id.selectGeoView;
      LinearLayout selectGeoView = (LinearLayout) a.i(rootView, id);
      if (selectGeoView == null) {
        break missingId;
      }

      id = R.id.settingsProgressBar;
      LoadingView settingsProgressBar = (LoadingView) a.i(rootView, id);
      if (settingsProgressBar == null) {
        break missingId;
      }

      id = R.id.spamSwitchToggleText;
      AppCompatTextView spamSwitchToggleText = (AppCompatTextView) a.i(rootView, id);
      if (spamSwitchToggleText == null) {
        break missingId;
      }

      id = R.id.spamToSubscribe;
      AppCompatTextView spamToSubscribe = (AppCompatTextView) a.i(rootView, id);
      if (spamToSubscribe == null) {
        break missingId;
      }

      // statusSettingsHeaderView is checked for presence only.
      id = R.id.statusSettingsHeaderView;
      LinearLayout statusSettingsHeaderView = (LinearLayout) a.i(rootView, id);
      if (statusSettingsHeaderView == null) {
        break missingId;
      }

      id = R.id.subscribeBtnShield;
      MaterialButton subscribeShieldButton = (MaterialButton) a.i(rootView, id);
      if (subscribeShieldButton == null) {
        break missingId;
      }

      id = R.id.subscribeBtnVpn;
      MaterialButton subscribeVpnButton = (MaterialButton) a.i(rootView, id);
      if (subscribeVpnButton == null) {
        break missingId;
      }

      id = R.id.supportButton;
      MaterialButton supportButton = (MaterialButton) a.i(rootView, id);
      if (supportButton == null) {
        break missingId;
      }

      id = R.id.switchTextPrivacy;
      MaterialTextView switchTextPrivacy = (MaterialTextView) a.i(rootView, id);
      if (switchTextPrivacy == null) {
        break missingId;
      }

      id = R.id.switchTextSpam;
      MaterialTextView switchTextSpam = (MaterialTextView) a.i(rootView, id);
      if (switchTextSpam == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) a.i(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // tv_spam_1 is required even though only tv_spam_2 and tv_spam_3 are stored.
      id = R.id.tv_spam_1;
      MaterialTextView tvSpam1 = (MaterialTextView) a.i(rootView, id);
      if (tvSpam1 == null) {
        break missingId;
      }

      id = R.id.tv_spam_2;
      MaterialTextView tvSpam2 = (MaterialTextView) a.i(rootView, id);
      if (tvSpam2 == null) {
        break missingId;
      }

      id = R.id.tv_spam_3;
      MaterialTextView tvSpam3 = (MaterialTextView) a.i(rootView, id);
      if (tvSpam3 == null) {
        break missingId;
      }

      // tv_vpn_1 is required even though only tv_vpn_2 and tv_vpn_3 are stored.
      id = R.id.tv_vpn_1;
      MaterialTextView tvVpn1 = (MaterialTextView) a.i(rootView, id);
      if (tvVpn1 == null) {
        break missingId;
      }

      id = R.id.tv_vpn_2;
      MaterialTextView tvVpn2 = (MaterialTextView) a.i(rootView, id);
      if (tvVpn2 == null) {
        break missingId;
      }

      id = R.id.tv_vpn_3;
      MaterialTextView tvVpn3 = (MaterialTextView) a.i(rootView, id);
      if (tvVpn3 == null) {
        break missingId;
      }

      id = R.id.updateBillingButton;
      MaterialButton updateBillingButton = (MaterialButton) a.i(rootView, id);
      if (updateBillingButton == null) {
        break missingId;
      }

      id = R.id.updatePlanButton;
      MaterialButton updatePlanButton = (MaterialButton) a.i(rootView, id);
      if (updatePlanButton == null) {
        break missingId;
      }

      id = R.id.vpnOffSwitch;
      SwitchMaterial vpnOffSwitch = (SwitchMaterial) a.i(rootView, id);
      if (vpnOffSwitch == null) {
        break missingId;
      }

      id = R.id.vpnOffTextView;
      MaterialTextView vpnOffTextView = (MaterialTextView) a.i(rootView, id);
      if (vpnOffTextView == null) {
        break missingId;
      }

      id = R.id.vpnOffView;
      LinearLayout vpnOffView = (LinearLayout) a.i(rootView, id);
      if (vpnOffView == null) {
        break missingId;
      }

      id = R.id.vpnOnView;
      ConstraintLayout vpnOnView = (ConstraintLayout) a.i(rootView, id);
      if (vpnOnView == null) {
        break missingId;
      }

      id = R.id.vpnSettingsHeaderView;
      ConstraintLayout vpnSettingsHeaderView = (ConstraintLayout) a.i(rootView, id);
      if (vpnSettingsHeaderView == null) {
        break missingId;
      }

      id = R.id.vpnSettingsView;
      LinearLayout vpnSettingsView = (LinearLayout) a.i(rootView, id);
      if (vpnSettingsView == null) {
        break missingId;
      }

      id = R.id.vpnStatusTextView;
      MaterialTextView vpnStatusTextView = (MaterialTextView) a.i(rootView, id);
      if (vpnStatusTextView == null) {
        break missingId;
      }

      id = R.id.vpnSwitchBg;
      LinearLayout vpnSwitchBg = (LinearLayout) a.i(rootView, id);
      if (vpnSwitchBg == null) {
        break missingId;
      }

      id = R.id.vpnSwitchIcon;
      ImageView vpnSwitchIcon = (ImageView) a.i(rootView, id);
      if (vpnSwitchIcon == null) {
        break missingId;
      }

      id = R.id.vpnSwitchToggleText;
      AppCompatTextView vpnSwitchToggleText = (AppCompatTextView) a.i(rootView, id);
      if (vpnSwitchToggleText == null) {
        break missingId;
      }

      id = R.id.vpnToSubscribe;
      AppCompatTextView vpnToSubscribe = (AppCompatTextView) a.i(rootView, id);
      if (vpnToSubscribe == null) {
        break missingId;
      }

      id = R.id.warningPSExceededLayout;
      LinearLayout warningPsExceededLayout = (LinearLayout) a.i(rootView, id);
      if (warningPsExceededLayout == null) {
        break missingId;
      }

      id = R.id.warningPSExceededText;
      MaterialTextView warningPsExceededText = (MaterialTextView) a.i(rootView, id);
      if (warningPsExceededText == null) {
        break missingId;
      }

      // The last required id. YouAreNotProtectedPanel is a project view class that is checked but
      // not stored, so a missing panel fails bind only after every earlier check has passed.
      id = R.id.youAreNotProtectedPanel;
      YouAreNotProtectedPanel youAreNotProtectedPanel = (YouAreNotProtectedPanel) a.i(rootView, id);
      if (youAreNotProtectedPanel == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if the layout root has
      // another type, because bind checks the root itself in no other way. The constructor then
      // performs its own unchecked lookups on that root.
      return new FragmentCommonSettingsBinding((ConstraintLayout) rootView, appVersionTextView,
          changeVpnButton, countryText, deleteAccountText, deletionBlock, emailTextView,
          emailTextViewSpam, emailTextViewSpamContainer, emailTextViewVpn, emailTextViewVpnContainer,
          manageSubscriptionLayout, notifFilterButton, pushOnView, pushSettingsHeader,
          pushSettingsView, pushStatusTextView, pushSwitch, pushSwitchBg, pushSwitchIcon, selPic,
          settingsProgressBar, spamSwitchToggleText, spamToSubscribe, subscribeShieldButton,
          subscribeVpnButton, supportButton, switchTextPrivacy, switchTextSpam, toolbar, tvSpam2,
          tvSpam3, tvVpn2, tvVpn3, updateBillingButton, updatePlanButton, vpnOffSwitch,
          vpnOffTextView, vpnOffView, vpnOnView, vpnSettingsHeaderView, vpnSettingsView,
          vpnStatusTextView, vpnSwitchBg, vpnSwitchIcon, vpnSwitchToggleText, vpnToSubscribe,
          warningPsExceededLayout, warningPsExceededText);
    }
    // Reached only through a break, with id set to the first absent view. getResourceName turns
    // that id into its full resource name, and it throws Resources.NotFoundException if the id
    // does not belong to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix and the resource name with concat, so a missing vpnOnView
    // gives a message that ends in its name, for example package:id/vpnOnView. No binding is
    // returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
