/*
 * Binds the instruction layout: a LinearLayout root holding two FloatingActionButtons, a
 * MaterialButton, three MaterialCardViews, three SwitchCompats, several text views, a
 * PlayButtonView, a LottieAnimationView and further LinearLayouts. inflate builds the tree with no
 * parent and hands it to bind. bind tests twenty-one ids in a fixed order and returns an instance
 * only if all give non-null results; otherwise it throws naming the first that gave null, and five
 * of those ids are only tested, never stored. continueLayout and subscribeLayout sit outside that
 * check: the constructor fills them from the root itself, so they are set the same way whether
 * bind or other code calls it.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.AdTranquilityPro.R;
import com.app.adTranquilityPro.onboarding.ui.view.PlayButtonView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityInstructionBinding implements ViewBinding {
    public final FloatingActionButton chatBotButton;
    public final FloatingActionButton fabIntroduction;
    public final MaterialButton instPermissionsButton;
    public final TextView notificationBatteryPerm;
    /**
     * notificationPermissionCardView, notificationSettingsView and xiaomiAutoStartPanel share the
     * MaterialCardView type and are told apart only by position: the sixth, ninth and sixteenth
     * constructor arguments.
     */
    public final MaterialCardView notificationPermissionCardView;
    public final AppCompatTextView notificationPermissionInfoTextView;
    /**
     * The three SwitchCompat fields are likewise told apart only by position: the eighth, eleventh
     * and seventeenth constructor arguments.
     */
    public final SwitchCompat notificationPermissionSwitch;
    public final MaterialCardView notificationSettingsView;
    public final AppCompatTextView notificationShieldInfoTextView;
    public final SwitchCompat notificationShieldSwitch;
    /**
     * onlyVpnText, tested in bind just before this view, has no field of its own.
     */
    public final LinearLayout onlyVpnVisible;
    public final PlayButtonView playButton;
    public final TextView quickSetupTextView;
    public final LinearLayout rootView;
    public final LottieAnimationView toggleAnimationView;
    /**
     * xiaomiAutoStartPanel and xiaomiAutoStartSwitch are the last two ids bind tests, so their
     * absence is reported only when every earlier id resolved.
     */
    public final MaterialCardView xiaomiAutoStartPanel;
    public final SwitchCompat xiaomiAutoStartSwitch;
    /**
     * continueLayout and subscribeLayout are filled inside the constructor from calls to a.i on
     * the root, not from bind's checks; bind never requires these two ids and no null test guards
     * them.
     */
    public final LinearLayout continueLayout;
    public final LinearLayout subscribeLayout;

    /**
     * Seventeen parameters in the order bind resolves its stored views; FloatingActionButton,
     * MaterialCardView, AppCompatTextView, SwitchCompat and TextView each appear more than once,
     * so swapping two of the same type compiles but wires the wrong view.
     */
    public ActivityInstructionBinding(LinearLayout linearLayout, FloatingActionButton floatingActionButton, FloatingActionButton floatingActionButton2, MaterialButton materialButton, TextView textView, MaterialCardView materialCardView, AppCompatTextView appCompatTextView, SwitchCompat switchCompat, MaterialCardView materialCardView2, AppCompatTextView appCompatTextView2, SwitchCompat switchCompat2, LinearLayout linearLayout2, PlayButtonView playButtonView, TextView textView2, LottieAnimationView lottieAnimationView, MaterialCardView materialCardView3, SwitchCompat switchCompat3) {
        this.rootView = linearLayout;
        this.chatBotButton = floatingActionButton;
        this.fabIntroduction = floatingActionButton2;
        this.instPermissionsButton = materialButton;
        this.notificationBatteryPerm = textView;
        this.notificationPermissionCardView = materialCardView;
        this.notificationPermissionInfoTextView = appCompatTextView;
        this.notificationPermissionSwitch = switchCompat;
        this.notificationSettingsView = materialCardView2;
        this.notificationShieldInfoTextView = appCompatTextView2;
        this.notificationShieldSwitch = switchCompat2;
        this.onlyVpnVisible = linearLayout2;
        this.playButton = playButtonView;
        this.quickSetupTextView = textView2;
        this.toggleAnimationView = lottieAnimationView;
        this.xiaomiAutoStartPanel = materialCardView3;
        this.xiaomiAutoStartSwitch = switchCompat3;
        // linearLayout here is the same object stored as rootView, so these two results come from
        // the root given to the constructor, after every other field is set.
        this.continueLayout = androidx.media3.extractor.a.i(linearLayout, R.id.continueLayout);
        this.subscribeLayout = androidx.media3.extractor.a.i(linearLayout, R.id.subscribeLayout);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityInstructionBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent with attach false; the caller has to put getRoot() on screen, for
        // example with setContentView.
        return bind(layoutInflater.inflate(R.layout.activity_instruction, null, false));
    }

    public static ActivityInstructionBinding bind(View view) {
        // i holds the id of the first check that gives null; each of the twenty-one nesting levels
        // tests one id and goes deeper only on non-null, so at most one else branch below assigns
        // i.
        int i;
        // chatBotButton is tried first; when it gives null nothing else is tried and the message
        // names it.
        FloatingActionButton floatingActionButton = (FloatingActionButton) androidx.media3.extractor.a.i(view, R.id.chatBotButton);
        if (floatingActionButton != null) {
            FloatingActionButton floatingActionButton2 = (FloatingActionButton) androidx.media3.extractor.a.i(view, R.id.fabIntroduction);
            if (floatingActionButton2 != null) {
                MaterialButton materialButton = (MaterialButton) androidx.media3.extractor.a.i(view, R.id.instPermissionsButton);
                if (materialButton != null) {
                    // instructionView, instructionsTitleTextView and materialTextView are required
                    // in turn but only tested against null; a layout without any of them fails to
                    // bind though no field uses it.
                    if (((MaterialCardView) androidx.media3.extractor.a.i(view, R.id.instructionView)) != null) {
                        if (((TextView) androidx.media3.extractor.a.i(view, R.id.instructionsTitleTextView)) != null) {
                            if (((MaterialTextView) androidx.media3.extractor.a.i(view, R.id.materialTextView)) != null) {
                                // From here, apart from onlyVpnText and tutorialDurationTextView,
                                // each result is kept in a local in the order the constructor
                                // takes it.
                                TextView textView = (TextView) androidx.media3.extractor.a.i(view, R.id.notificationBatteryPerm);
                                if (textView != null) {
                                    MaterialCardView materialCardView = (MaterialCardView) androidx.media3.extractor.a.i(view, R.id.notificationPermissionCardView);
                                    if (materialCardView != null) {
                                        AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.media3.extractor.a.i(view, R.id.notificationPermissionInfoTextView);
                                        if (appCompatTextView != null) {
                                            SwitchCompat switchCompat = (SwitchCompat) androidx.media3.extractor.a.i(view, R.id.notificationPermissionSwitch);
                                            if (switchCompat != null) {
                                                MaterialCardView materialCardView2 = (MaterialCardView) androidx.media3.extractor.a.i(view, R.id.notificationSettingsView);
                                                if (materialCardView2 != null) {
                                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) androidx.media3.extractor.a.i(view, R.id.notificationShieldInfoTextView);
                                                    if (appCompatTextView2 != null) {
                                                        SwitchCompat switchCompat2 = (SwitchCompat) androidx.media3.extractor.a.i(view, R.id.notificationShieldSwitch);
                                                        if (switchCompat2 != null) {
                                                            // onlyVpnText is tested right before onlyVpnVisible,
                                                            // so if both are missing the message names
                                                            // onlyVpnText.
                                                            if (((TextView) androidx.media3.extractor.a.i(view, R.id.onlyVpnText)) != null) {
                                                                LinearLayout linearLayout = (LinearLayout) androidx.media3.extractor.a.i(view, R.id.onlyVpnVisible);
                                                                if (linearLayout != null) {
                                                                    PlayButtonView playButtonView = (PlayButtonView) androidx.media3.extractor.a.i(view, R.id.playButton);
                                                                    if (playButtonView != null) {
                                                                        TextView textView2 = (TextView) androidx.media3.extractor.a.i(view, R.id.quickSetupTextView);
                                                                        if (textView2 != null) {
                                                                            LottieAnimationView lottieAnimationView = (LottieAnimationView) androidx.media3.extractor.a.i(view, R.id.toggleAnimationView);
                                                                            if (lottieAnimationView != null) {
                                                                                // tutorialDurationTextView is the last tested-only
                                                                                // id; after it just xiaomiAutoStartPanel and
                                                                                // xiaomiAutoStartSwitch remain.
                                                                                if (((TextView) androidx.media3.extractor.a.i(view, R.id.tutorialDurationTextView)) != null) {
                                                                                    MaterialCardView materialCardView3 = (MaterialCardView) androidx.media3.extractor.a.i(view, R.id.xiaomiAutoStartPanel);
                                                                                    if (materialCardView3 != null) {
                                                                                        SwitchCompat switchCompat3 = (SwitchCompat) androidx.media3.extractor.a.i(view, R.id.xiaomiAutoStartSwitch);
                                                                                        if (switchCompat3 != null) {
                                                                                            // Reached only after all twenty-one checks pass; the
                                                                                            // root cast throws ClassCastException if the top
                                                                                            // view is not a LinearLayout, and a wrong-typed view
                                                                                            // under any id throws the same way at its own cast
                                                                                            // above, before the null test.
                                                                                            return new ActivityInstructionBinding((LinearLayout) view, floatingActionButton, floatingActionButton2, materialButton, textView, materialCardView, appCompatTextView, switchCompat, materialCardView2, appCompatTextView2, switchCompat2, linearLayout, playButtonView, textView2, lottieAnimationView, materialCardView3, switchCompat3);
                                                                                        }
                                                                                        // This and each assignment to i below sits on the
                                                                                        // failing branch of one nesting level and records
                                                                                        // that level's id; this first one runs only when
                                                                                        // every other view was found.
                                                                                        i = R.id.xiaomiAutoStartSwitch;
                                                                                    } else {
                                                                                        i = R.id.xiaomiAutoStartPanel;
                                                                                    }
                                                                                } else {
                                                                                    i = R.id.tutorialDurationTextView;
                                                                                }
                                                                            } else {
                                                                                i = R.id.toggleAnimationView;
                                                                            }
                                                                        } else {
                                                                            i = R.id.quickSetupTextView;
                                                                        }
                                                                    } else {
                                                                        // Example: with playButton missing, the fifteen
                                                                        // checks from chatBotButton through onlyVpnVisible
                                                                        // pass, i becomes R.id.playButton, and
                                                                        // quickSetupTextView and later ids are never tried.
                                                                        i = R.id.playButton;
                                                                    }
                                                                } else {
                                                                    i = R.id.onlyVpnVisible;
                                                                }
                                                            } else {
                                                                i = R.id.onlyVpnText;
                                                            }
                                                        } else {
                                                            i = R.id.notificationShieldSwitch;
                                                        }
                                                    } else {
                                                        i = R.id.notificationShieldInfoTextView;
                                                    }
                                                } else {
                                                    i = R.id.notificationSettingsView;
                                                }
                                            } else {
                                                i = R.id.notificationPermissionSwitch;
                                            }
                                        } else {
                                            i = R.id.notificationPermissionInfoTextView;
                                        }
                                    } else {
                                        i = R.id.notificationPermissionCardView;
                                    }
                                } else {
                                    i = R.id.notificationBatteryPerm;
                                }
                            } else {
                                i = R.id.materialTextView;
                            }
                        } else {
                            i = R.id.instructionsTitleTextView;
                        }
                    } else {
                        i = R.id.instructionView;
                    }
                } else {
                    i = R.id.instPermissionsButton;
                }
            } else {
                i = R.id.fabIntroduction;
            }
        } else {
            i = R.id.chatBotButton;
        }
        // getResourceName turns i into the full name, of the form package:id/entry, so the message
        // shows the missing id by name rather than as a number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
