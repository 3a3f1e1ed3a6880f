/*
 * Binds the "not protected" warning view and keeps its close image, body text and title as fields
 * under a ConstraintLayout root. bind checks closeImageView, textTextView, textTitle and
 * warningPanel in that order and throws a NullPointerException naming the first ID that gives
 * null. warningPanel is required but not stored.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;
import com.google.android.material.card.MaterialCardView;

public final class ViewYouAreNotProtectedBinding implements ViewBinding {
	public final ImageView closeImageView;
	public final ConstraintLayout root;
	public final TextView textTextView;
	public final TextView textTitle;

	public ViewYouAreNotProtectedBinding(ConstraintLayout rootView, ImageView closeImageView, TextView textTextView, TextView textTitle) {
		this.root = rootView;
		this.closeImageView = closeImageView;
		this.textTextView = textTextView;
		this.textTitle = textTitle;
	}

	public static ViewYouAreNotProtectedBinding bind(View view) {
		// Example: if the close image and body text are found but textTitle gives null,
		// viewIdIndex holds R.id.textTitle at the throw, and warningPanel is never checked.
		int viewIdIndex = R.id.closeImageView;
		ImageView imageView = (ImageView) androidx.media3.extractor.a.i(view, R.id.closeImageView);
		if (imageView != null) {
			viewIdIndex = R.id.textTextView;
			TextView textView = (TextView) androidx.media3.extractor.a.i(view, R.id.textTextView);
			if (textView != null) {
				viewIdIndex = R.id.textTitle;
				TextView textView2 = (TextView) androidx.media3.extractor.a.i(view, R.id.textTitle);
				if (textView2 != null) {
					viewIdIndex = R.id.warningPanel;
					// The MaterialCardView is only checked for presence. Nothing keeps it, so
					// callers must look it up again to change the panel.
					if (((MaterialCardView) androidx.media3.extractor.a.i(view, R.id.warningPanel)) != null) {
						// Reached only after all four lookups succeed. The cast throws
						// ClassCastException if the root is not a ConstraintLayout.
						return new ViewYouAreNotProtectedBinding((ConstraintLayout) view, imageView, textView, textView2);
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewIdIndex)));
	}

	public static ViewYouAreNotProtectedBinding inflate(LayoutInflater layoutInflater) {
		return bind(layoutInflater.inflate(R.layout.view_you_are_not_protected, null, false));
	}

	@Override // androidx.viewbinding.ViewBinding
	public final View getRoot() {
		return this.root;
	}
}
