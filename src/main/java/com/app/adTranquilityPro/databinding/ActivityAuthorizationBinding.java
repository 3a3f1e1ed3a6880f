/*
 * Holds typed references to the views of the authorization layout and builds them from a root
 * view. inflate creates that layout with no parent and hands it to bind. bind tests required ids
 * one after another, then either returns an instance holding the root and seven child views or
 * throws a NullPointerException naming the first id that gave null. Two further fields point at
 * the same indicator and e-mail layout objects under second names.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;
import com.app.adTranquilityPro.app.ui.views.LoadingView;
import com.app.adTranquilityPro.onboarding.ui.view.IndicatorsView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAuthorizationBinding implements ViewBinding {
    /**
     * bind casts the view it receives to ConstraintLayout, so the layout's top element has to be
     * one or binding fails with ClassCastException.
     */
    public final ConstraintLayout rootView;
    public final TextInputEditText emailEditText;
    public final TextInputLayout emailInputLayout;
    public final IndicatorsView indicatorView;
    public final LoadingView loadingView;
    public final RecyclerView slidesRecyclerView;
    public final TextView termAndPrivacy;
    public final MaterialButton verifyButton;
    /** The indicator and the e-mail field layout under the names AuthorizationActivity reads. */
    public final IndicatorsView tabPageIndicator;
    public final TextInputLayout emailEditTextContainer;

    public ActivityAuthorizationBinding(ConstraintLayout constraintLayout, TextInputEditText textInputEditText, TextInputLayout textInputLayout, IndicatorsView indicatorsView, LoadingView loadingView, RecyclerView recyclerView, TextView textView, MaterialButton materialButton) {
        this.rootView = constraintLayout;
        this.emailEditText = textInputEditText;
        this.emailInputLayout = textInputLayout;
        this.indicatorView = indicatorsView;
        this.loadingView = loadingView;
        this.slidesRecyclerView = recyclerView;
        this.termAndPrivacy = textView;
        this.verifyButton = materialButton;
        // Assigns the same references as indicatorView and emailInputLayout, not copies, so a
        // change made through one name shows through the other.
        this.tabPageIndicator = indicatorsView;
        this.emailEditTextContainer = textInputLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityAuthorizationBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attach false leaves the tree standalone; whoever calls inflate must
        // place getRoot() on screen, for example with setContentView.
        return bind(layoutInflater.inflate(R.layout.activity_authorization, null, false));
    }

    public static ActivityAuthorizationBinding bind(View view) {
        // i records the id of the first check that gives null; the nested ifs test nine ids in a
        // fixed order, and only the innermost level returns.
        int i;
        TextInputEditText textInputEditText = (TextInputEditText) androidx.media3.extractor.a.i(view, R.id.emailEditText);
        if (textInputEditText != null) {
            TextInputLayout textInputLayout = (TextInputLayout) androidx.media3.extractor.a.i(view, R.id.emailInputLayout);
            if (textInputLayout != null) {
                IndicatorsView indicatorsView = (IndicatorsView) androidx.media3.extractor.a.i(view, R.id.indicatorView);
                if (indicatorsView != null) {
                    LoadingView loadingView = (LoadingView) androidx.media3.extractor.a.i(view, R.id.loadingView);
                    if (loadingView != null) {
                        RecyclerView recyclerView = (RecyclerView) androidx.media3.extractor.a.i(view, R.id.slidesRecyclerView);
                        if (recyclerView != null) {
                            // subTitleTextView, and titleTextView further in, must be present for
                            // bind to succeed, yet neither has a field; they are only tested
                            // against null.
                            if (((TextView) androidx.media3.extractor.a.i(view, R.id.subTitleTextView)) != null) {
                                TextView textView = (TextView) androidx.media3.extractor.a.i(view, R.id.termAndPrivacy);
                                if (textView != null) {
                                    if (((TextView) androidx.media3.extractor.a.i(view, R.id.titleTextView)) != null) {
                                        MaterialButton materialButton = (MaterialButton) androidx.media3.extractor.a.i(view, R.id.verifyButton);
                                        if (materialButton != null) {
                                            // Reached only when all nine results are non-null;
                                            // each result of a.i is cast before its null test, so
                                            // a view of the wrong type under an id throws
                                            // ClassCastException rather than reaching the throw
                                            // below.
                                            return new ActivityAuthorizationBinding((ConstraintLayout) view, textInputEditText, textInputLayout, indicatorsView, loadingView, recyclerView, textView, materialButton);
                                        }
                                        i = R.id.verifyButton;
                                    } else {
                                        i = R.id.titleTextView;
                                    }
                                } else {
                                    i = R.id.termAndPrivacy;
                                }
                            } else {
                                i = R.id.subTitleTextView;
                            }
                        } else {
                            i = R.id.slidesRecyclerView;
                        }
                    } else {
                        i = R.id.loadingView;
                    }
                } else {
                    i = R.id.indicatorView;
                }
            } else {
                i = R.id.emailInputLayout;
            }
        } else {
            i = R.id.emailEditText;
        }
        // Example: if emailEditText and emailInputLayout pass but indicatorView gives null, i is
        // R.id.indicatorView, later ids are never tried, and the message ends with the full
        // resource name from getResourceName, of the form package:id/indicatorView.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
