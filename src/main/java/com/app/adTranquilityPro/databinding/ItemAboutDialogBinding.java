/*
 * Binds the about-dialog item layout: a LinearLayout with five text views. bind checks the five
 * ids in order and keeps each result in a local. When all are non-null, it stores every one as a
 * public field with the root; otherwise the first null result throws a NullPointerException naming
 * that id. inflate builds the layout detached and passes it to bind.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;

public final class ItemAboutDialogBinding implements ViewBinding {
    public final TextView applinkActive;
    public final TextView applinkCancel;
    public final TextView applinkDef;
    public final TextView applinkLmore;
    public final TextView applinkWork;
    public final LinearLayout rootView;

    /**
     * The five text views are positional: the first argument becomes applinkActive and the fifth
     * becomes applinkWork, in the same order bind checks and passes them.
     */
    public ItemAboutDialogBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = linearLayout;
        this.applinkActive = textView;
        this.applinkCancel = textView2;
        this.applinkDef = textView3;
        this.applinkLmore = textView4;
        this.applinkWork = textView5;
    }

    public static ItemAboutDialogBinding bind(View view) {
        // If applinkDef is the first missing id, i has advanced through applinkActive and
        // applinkCancel to R.id.applinkDef when the throw runs.
        int i = R.id.applinkActive;
        TextView textView = (TextView) androidx.media3.extractor.a.i(view, R.id.applinkActive);
        if (textView != null) {
            i = R.id.applinkCancel;
            TextView textView2 = (TextView) androidx.media3.extractor.a.i(view, R.id.applinkCancel);
            if (textView2 != null) {
                i = R.id.applinkDef;
                TextView textView3 = (TextView) androidx.media3.extractor.a.i(view, R.id.applinkDef);
                if (textView3 != null) {
                    i = R.id.applinkLmore;
                    TextView textView4 = (TextView) androidx.media3.extractor.a.i(view, R.id.applinkLmore);
                    if (textView4 != null) {
                        i = R.id.applinkWork;
                        TextView textView5 = (TextView) androidx.media3.extractor.a.i(view, R.id.applinkWork);
                        if (textView5 != null) {
                            return new ItemAboutDialogBinding((LinearLayout) view, textView, textView2, textView3, textView4, textView5);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemAboutDialogBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false leaves the root unattached, so the caller adds it
        // to a hierarchy.
        return bind(layoutInflater.inflate(R.layout.item_about_dialog, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
