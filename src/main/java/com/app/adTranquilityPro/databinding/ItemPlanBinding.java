/*
 * Keeps typed references to nine child views of the view tree passed to bind, plus its root. The
 * class has only bind and no inflate, so the caller builds the view tree and passes its root in.
 * bind checks the children in a fixed order and throws for the first one whose check returns null.
 * Otherwise it stores every checked view together with the root, which is kept as a plain View and
 * never cast.
 */
package com.app.adTranquilityPro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;

public final class ItemPlanBinding implements ViewBinding {

    /**
     * Typed as View because bind stores the view it receives without a cast; getRoot returns it
     * unchanged.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final FrameLayout choosePlanView;

    @NonNull
    public final AppCompatTextView descrTextView;

    @NonNull
    public final AppCompatTextView offerTextView;

    @NonNull
    public final TextView oldPriceTextView;

    @NonNull
    public final TextView popularView;

    @NonNull
    public final AppCompatTextView priceTextView;

    @NonNull
    public final TextView subTitleTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final ConstraintLayout viewContent;

    /**
     * Ten arguments in the order rootView, choosePlanView, descrTextView, offerTextView,
     * oldPriceTextView, popularView, priceTextView, subTitleTextView, titleTextView, viewContent.
     * Neighbours such as the two AppCompatTextViews or the TextViews share a type, so a swap
     * compiles and crosses fields.
     */
    public ItemPlanBinding(@NonNull View view, @NonNull FrameLayout frameLayout,
                            @NonNull AppCompatTextView appCompatTextView,
                            @NonNull AppCompatTextView appCompatTextView2, @NonNull TextView textView,
                            @NonNull TextView textView2, @NonNull AppCompatTextView appCompatTextView3,
                            @NonNull TextView textView3, @NonNull TextView textView4,
                            @NonNull ConstraintLayout constraintLayout) {
        this.rootView = view;
        this.choosePlanView = frameLayout;
        this.descrTextView = appCompatTextView;
        this.offerTextView = appCompatTextView2;
        this.oldPriceTextView = textView;
        this.popularView = textView2;
        this.priceTextView = appCompatTextView3;
        this.subTitleTextView = textView3;
        this.titleTextView = textView4;
        this.viewContent = constraintLayout;
    }

    /**
     * Each of the nine ids is checked, and every checked view is stored, so no required view here
     * is dropped.
     */
    @NonNull
    public static ItemPlanBinding bind(@NonNull View view) {
        // i tracks the id being checked. If choosePlanView through oldPriceTextView are found but
        // popularView gives null, i is R.id.popularView and the exception names it.
        int i = R.id.choosePlanView;
        FrameLayout frameLayout = (FrameLayout) androidx.media3.extractor.a.i(view, R.id.choosePlanView);
        if (frameLayout != null) {
            i = R.id.descrTextView;
            // descrTextView, offerTextView and priceTextView are cast to AppCompatTextView, the
            // other text fields only to TextView, so a view of a narrower type fails here with
            // ClassCastException.
            AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.media3.extractor.a.i(view, R.id.descrTextView);
            if (appCompatTextView != null) {
                i = R.id.offerTextView;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) androidx.media3.extractor.a.i(view, R.id.offerTextView);
                if (appCompatTextView2 != null) {
                    i = R.id.oldPriceTextView;
                    TextView textView = (TextView) androidx.media3.extractor.a.i(view, R.id.oldPriceTextView);
                    if (textView != null) {
                        i = R.id.popularView;
                        TextView textView2 = (TextView) androidx.media3.extractor.a.i(view, R.id.popularView);
                        if (textView2 != null) {
                            i = R.id.priceTextView;
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) androidx.media3.extractor.a.i(view, R.id.priceTextView);
                            if (appCompatTextView3 != null) {
                                i = R.id.subTitleTextView;
                                TextView textView3 = (TextView) androidx.media3.extractor.a.i(view, R.id.subTitleTextView);
                                if (textView3 != null) {
                                    i = R.id.titleTextView;
                                    TextView textView4 = (TextView) androidx.media3.extractor.a.i(view, R.id.titleTextView);
                                    if (textView4 != null) {
                                        i = R.id.viewContent;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) androidx.media3.extractor.a.i(view, R.id.viewContent);
                                        if (constraintLayout != null) {
                                            // The root passes through uncast, so whatever type it
                                            // has is accepted.
                                            return new ItemPlanBinding(view, frameLayout, appCompatTextView, appCompatTextView2, textView, textView2, appCompatTextView3, textView3, textView4, constraintLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a null result; the message carries the full resource name of the id in
        // i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
