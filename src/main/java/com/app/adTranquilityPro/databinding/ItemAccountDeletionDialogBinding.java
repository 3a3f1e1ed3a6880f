/*
 * Binds the item_account_deletion_dialog layout to typed view references. inflate builds a
 * detached view tree and hands it to bind. bind checks fifteen ids in a fixed order and returns a
 * binding only when none of those lookups yields null. It keeps four TextViews and the ScrollView
 * root in final fields. The other eleven ids must be present in the layout but are not stored, so
 * removing any of them makes bind throw even though no field refers to it.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;

public final class ItemAccountDeletionDialogBinding implements ViewBinding {
    public final TextView delBtn;
    public final TextView deletionDialogDescrip3;
    public final TextView deletionDialogPointText1;
    public final TextView nnBtn;
    public final ScrollView rootView;

    /**
     * Arguments are positional and all four share the TextView type: textView becomes delBtn,
     * textView2 deletionDialogDescrip3, textView3 deletionDialogPointText1 and textView4 nnBtn.
     * Swapping two of them in bind would compile and attach the wrong view to a field.
     */
    public ItemAccountDeletionDialogBinding(ScrollView rootView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = rootView;
        this.delBtn = textView;
        this.deletionDialogDescrip3 = textView2;
        this.deletionDialogPointText1 = textView3;
        this.nnBtn = textView4;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemAccountDeletionDialogBinding inflate(LayoutInflater layoutInflater) {
        // Passing a null parent with attachToRoot false leaves the inflated root unattached, and
        // LayoutInflater then ignores the layout parameters of the root element.
        return bind(layoutInflater.inflate(R.layout.item_account_deletion_dialog, null, false));
    }

    public static ItemAccountDeletionDialogBinding bind(View view) {
        // i is reassigned just before each lookup, so when a null result drops control out of the
        // nested ifs, the throw at the end names the id that failed. For example, if buttons and
        // delBtn are found but deletionDialogDescrip2 is not, i holds R.id.deletionDialogDescrip2
        // when the message is built.
        int i = R.id.buttons;
        // The result is cast before the null test. A null casts without error, but a view of
        // another class under this id raises ClassCastException here instead of the missing-view
        // exception.
        if (((LinearLayout) androidx.media3.extractor.a.i(view, R.id.buttons)) != null) {
            i = R.id.delBtn;
            TextView textView = (TextView) androidx.media3.extractor.a.i(view, R.id.delBtn);
            if (textView != null) {
                i = R.id.deletionDialogDescrip2;
                if (((TextView) androidx.media3.extractor.a.i(view, R.id.deletionDialogDescrip2)) != null) {
                    i = R.id.deletionDialogDescrip3;
                    TextView textView2 = (TextView) androidx.media3.extractor.a.i(view, R.id.deletionDialogDescrip3);
                    if (textView2 != null) {
                        i = R.id.deletionDialogDot1;
                        if (((TextView) androidx.media3.extractor.a.i(view, R.id.deletionDialogDot1)) != null) {
                            i = R.id.deletionDialogDot2;
                            if (((TextView) androidx.media3.extractor.a.i(view, R.id.deletionDialogDot2)) != null) {
                                i = R.id.deletionDialogHeader;
                                if (((TextView) androidx.media3.extractor.a.i(view, R.id.deletionDialogHeader)) != null) {
                                    i = R.id.deletionDialogMainField;
                                    if (((LinearLayout) androidx.media3.extractor.a.i(view, R.id.deletionDialogMainField)) != null) {
                                        i = R.id.deletionDialogPoint1;
                                        if (((LinearLayout) androidx.media3.extractor.a.i(view, R.id.deletionDialogPoint1)) != null) {
                                            i = R.id.deletionDialogPoint2;
                                            if (((LinearLayout) androidx.media3.extractor.a.i(view, R.id.deletionDialogPoint2)) != null) {
                                                i = R.id.deletionDialogPointText1;
                                                TextView textView3 = (TextView) androidx.media3.extractor.a.i(view, R.id.deletionDialogPointText1);
                                                if (textView3 != null) {
                                                    i = R.id.deletionDialogPoints;
                                                    if (((ConstraintLayout) androidx.media3.extractor.a.i(view, R.id.deletionDialogPoints)) != null) {
                                                        i = R.id.deletionDialogText1;
                                                        if (((TextView) androidx.media3.extractor.a.i(view, R.id.deletionDialogText1)) != null) {
                                                            i = R.id.deletionDialogText2;
                                                            if (((TextView) androidx.media3.extractor.a.i(view, R.id.deletionDialogText2)) != null) {
                                                                i = R.id.nnBtn;
                                                                TextView textView4 = (TextView) androidx.media3.extractor.a.i(view, R.id.nnBtn);
                                                                if (textView4 != null) {
                                                                    // The root is cast to ScrollView only after all
                                                                    // fifteen checks pass, so a layout with a different
                                                                    // root class fails here with ClassCastException.
                                                                    return new ItemAccountDeletionDialogBinding((ScrollView) view, textView, textView2, textView3, textView4);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is the single exit for every failed check. getResourceName expands i into its
        // package:type/entry name for the message, and it throws Resources.NotFoundException if i
        // has no name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
