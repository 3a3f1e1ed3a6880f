/*
 * Binds the block log layout, whose LinearLayout root holds a toolbar, a date label, a
 * RecyclerView, several icons and two ConstraintLayout panels. inflate builds the tree with no
 * parent and passes it to bind. bind tests eleven ids in a set order and returns a filled instance
 * only when every one gives a non-null result; the first that gives null is named in a thrown
 * NullPointerException. Three of those ids are required but not stored in any field.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;

public final class ActivityBlockLogBinding implements ViewBinding {
    public final RecyclerView blockLogRecyclerView;
    public final TextView currentDateTextView;
    public final ImageView deleteNotificationsImageView;
    public final ImageView editNotificationImageView;
    public final ConstraintLayout noBlockedNotificationsView;
    /**
     * Assigned first in the constructor although declared among the children; bind casts the view
     * it gets to LinearLayout, so the layout's top element must be one.
     */
    public final LinearLayout rootView;
    public final ImageView selectAllNotificationsImageView;
    public final ConstraintLayout selectAllNotificationsView;
    public final Toolbar toolbar;

    /**
     * The two ImageViews before constraintLayout are the delete icon then the edit icon, and
     * imageView3 is the select-all icon; bind passes them in exactly this order, so swapping
     * same-typed arguments would still compile but wire the wrong views.
     */
    public ActivityBlockLogBinding(LinearLayout linearLayout, RecyclerView recyclerView, TextView textView, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout, ImageView imageView3, ConstraintLayout constraintLayout2, Toolbar toolbar2) {
        this.rootView = linearLayout;
        this.blockLogRecyclerView = recyclerView;
        this.currentDateTextView = textView;
        this.deleteNotificationsImageView = imageView;
        this.editNotificationImageView = imageView2;
        this.noBlockedNotificationsView = constraintLayout;
        this.selectAllNotificationsImageView = imageView3;
        this.selectAllNotificationsView = constraintLayout2;
        this.toolbar = toolbar2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityBlockLogBinding inflate(LayoutInflater layoutInflater) {
        // No parent and no attach: the caller must put getRoot() on screen itself.
        return bind(layoutInflater.inflate(R.layout.activity_block_log, null, false));
    }

    public static ActivityBlockLogBinding bind(View view) {
        // Each nesting level tests one id and goes deeper only on non-null; a failing level stores
        // its id in i, and control falls through to the single throw at the end.
        int i;
        // allNotificationsTextView is tested first yet never kept, so a layout without it fails to
        // bind even though no field refers to it.
        if (((TextView) androidx.media3.extractor.a.i(view, R.id.allNotificationsTextView)) != null) {
            RecyclerView recyclerView = (RecyclerView) androidx.media3.extractor.a.i(view, R.id.blockLogRecyclerView);
            if (recyclerView != null) {
                TextView textView = (TextView) androidx.media3.extractor.a.i(view, R.id.currentDateTextView);
                if (textView != null) {
                    ImageView imageView = (ImageView) androidx.media3.extractor.a.i(view, R.id.deleteNotificationsImageView);
                    if (imageView != null) {
                        ImageView imageView2 = (ImageView) androidx.media3.extractor.a.i(view, R.id.editNotificationImageView);
                        if (imageView2 != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) androidx.media3.extractor.a.i(view, R.id.noBlockedNotificationsView);
                            if (constraintLayout != null) {
                                // noNotificationsImageView and noNotificationsTextView are
                                // likewise required but only tested against null.
                                if (((ImageView) androidx.media3.extractor.a.i(view, R.id.noNotificationsImageView)) != null) {
                                    if (((TextView) androidx.media3.extractor.a.i(view, R.id.noNotificationsTextView)) != null) {
                                        ImageView imageView3 = (ImageView) androidx.media3.extractor.a.i(view, R.id.selectAllNotificationsImageView);
                                        if (imageView3 != null) {
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) androidx.media3.extractor.a.i(view, R.id.selectAllNotificationsView);
                                            if (constraintLayout2 != null) {
                                                Toolbar toolbar2 = (Toolbar) androidx.media3.extractor.a.i(view, R.id.toolbar);
                                                if (toolbar2 != null) {
                                                    // The root cast throws ClassCastException if the top
                                                    // view is not a LinearLayout; a wrong-typed view
                                                    // under any checked id throws the same way at its
                                                    // own cast above.
                                                    return new ActivityBlockLogBinding((LinearLayout) view, recyclerView, textView, imageView, imageView2, constraintLayout, imageView3, constraintLayout2, toolbar2);
                                                }
                                                i = R.id.toolbar;
                                            } else {
                                                i = R.id.selectAllNotificationsView;
                                            }
                                        } else {
                                            i = R.id.selectAllNotificationsImageView;
                                        }
                                    } else {
                                        i = R.id.noNotificationsTextView;
                                    }
                                } else {
                                    i = R.id.noNotificationsImageView;
                                }
                            } else {
                                i = R.id.noBlockedNotificationsView;
                            }
                        } else {
                            i = R.id.editNotificationImageView;
                        }
                    } else {
                        i = R.id.deleteNotificationsImageView;
                    }
                } else {
                    i = R.id.currentDateTextView;
                }
            } else {
                i = R.id.blockLogRecyclerView;
            }
        } else {
            i = R.id.allNotificationsTextView;
        }
        // Example: a layout lacking only toolbar passes the ten checks before it, sets i to
        // R.id.toolbar and throws with a message ending in the full resource name, of the form
        // package:id/toolbar.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
