/*
 * Binds the guide layout: a LinearLayout root with a toolbar and a LollipopFixedWebView held as
 * guidePdfView. bind tests guidePdfView and then toolbar, returning an instance only if both give
 * non-null results.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;
import com.app.adTranquilityPro.app.ui.views.LollipopFixedWebView;

public final class ActivityGuideBinding implements ViewBinding {
    public final LollipopFixedWebView guidePdfView;
    public final LinearLayout rootView;
    public final Toolbar toolbar;

    public ActivityGuideBinding(LinearLayout linearLayout, LollipopFixedWebView lollipopFixedWebView, Toolbar toolbar2) {
        this.rootView = linearLayout;
        this.guidePdfView = lollipopFixedWebView;
        this.toolbar = toolbar2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityGuideBinding inflate(LayoutInflater layoutInflater) {
        // No parent and no attach, so the caller shows getRoot() itself.
        return bind(layoutInflater.inflate(R.layout.activity_guide, null, false));
    }

    public static ActivityGuideBinding bind(View view) {
        int i;
        LollipopFixedWebView lollipopFixedWebView = (LollipopFixedWebView) androidx.media3.extractor.a.i(view, R.id.guidePdfView);
        if (lollipopFixedWebView != null) {
            Toolbar toolbar2 = (Toolbar) androidx.media3.extractor.a.i(view, R.id.toolbar);
            if (toolbar2 != null) {
                // Casting the root requires the top view of activity_guide to be a LinearLayout.
                return new ActivityGuideBinding((LinearLayout) view, lollipopFixedWebView, toolbar2);
            }
            i = R.id.toolbar;
        } else {
            i = R.id.guidePdfView;
        }
        // If both ids give null, only guidePdfView is named, since toolbar is tested only after
        // guidePdfView passes.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
