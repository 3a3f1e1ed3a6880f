/*
 * Wraps the welcome-screen layout in a ViewBinding. bind runs six checks on children of the given
 * root, each by a resource id in a fixed order, and builds the binding only when every check gets
 * a non-null result. inflate creates the layout and hands it to bind. Only the root is stored, so
 * the checked children are verified but not exposed as fields.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;
import com.app.adTranquilityPro.onboarding.ui.view.IndicatorsView;
import com.google.android.material.button.MaterialButton;

public final class ActivityWelcomeBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ActivityWelcomeBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    public static ActivityWelcomeBinding bind(View view) {
        // i is reassigned before each check, so at the throw it names the first child that failed.
        // For example, if indicatorView passes and sighInTextView yields null, the message carries
        // the sighInTextView resource name.
        int i = R.id.indicatorView;
        if (((IndicatorsView) androidx.media3.extractor.a.i(view, R.id.indicatorView)) != null) {
            i = R.id.sighInTextView;
            if (((TextView) androidx.media3.extractor.a.i(view, R.id.sighInTextView)) != null) {
                i = R.id.slidesRecyclerView;
                if (((RecyclerView) androidx.media3.extractor.a.i(view, R.id.slidesRecyclerView)) != null) {
                    i = R.id.subTitleTextView;
                    if (((TextView) androidx.media3.extractor.a.i(view, R.id.subTitleTextView)) != null) {
                        i = R.id.titleTextView;
                        if (((TextView) androidx.media3.extractor.a.i(view, R.id.titleTextView)) != null) {
                            i = R.id.trialButton;
                            if (((MaterialButton) androidx.media3.extractor.a.i(view, R.id.trialButton)) != null) {
                                // The root must itself be a ConstraintLayout, or this cast throws
                                // a ClassCastException.
                                return new ActivityWelcomeBinding((ConstraintLayout) view);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityWelcomeBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.activity_welcome, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
