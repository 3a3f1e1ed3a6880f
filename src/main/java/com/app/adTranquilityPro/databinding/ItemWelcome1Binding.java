/*
 * Validates the first welcome page layout and keeps only its ConstraintLayout root. bind requires
 * logoImageView, sloganTextView and titleTextView in that order but stores none of them, and it
 * throws a NullPointerException naming the first ID that gives null.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;

public final class ItemWelcome1Binding implements ViewBinding {
	public final ConstraintLayout root;

	public ItemWelcome1Binding(ConstraintLayout rootView) {
		this.root = rootView;
	}

	public static ItemWelcome1Binding bind(View view) {
		// Example: if logoImageView and sloganTextView are found but titleTextView gives null,
		// viewIdIndex ends as R.id.titleTextView and the message names it.
		int viewIdIndex = R.id.logoImageView;
		if (((ImageView) androidx.media3.extractor.a.i(view, R.id.logoImageView)) != null) {
			viewIdIndex = R.id.sloganTextView;
			if (((TextView) androidx.media3.extractor.a.i(view, R.id.sloganTextView)) != null) {
				viewIdIndex = R.id.titleTextView;
				if (((TextView) androidx.media3.extractor.a.i(view, R.id.titleTextView)) != null) {
					// The cast throws ClassCastException if the root of the layout is not a
					// ConstraintLayout.
					return new ItemWelcome1Binding((ConstraintLayout) view);
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewIdIndex)));
	}

	public static ItemWelcome1Binding inflate(LayoutInflater layoutInflater) {
		return bind(layoutInflater.inflate(R.layout.item_welcome_1, null, false));
	}

	@Override // androidx.viewbinding.ViewBinding
	public final View getRoot() {
		return this.root;
	}
}
