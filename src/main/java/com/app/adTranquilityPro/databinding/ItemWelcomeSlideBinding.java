/*
 * Validates a welcome slide layout that must contain slideImageView and keeps only its
 * ConstraintLayout root. The image view itself is not stored.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;

public final class ItemWelcomeSlideBinding implements ViewBinding {
	public final ConstraintLayout root;

	public ItemWelcomeSlideBinding(ConstraintLayout rootView) {
		this.root = rootView;
	}

	public static ItemWelcomeSlideBinding bind(View view) {
		// If slideImageView gives null the constructor is never reached, and the message always
		// names that ID.
		if (((ImageView) androidx.media3.extractor.a.i(view, R.id.slideImageView)) != null) {
			return new ItemWelcomeSlideBinding((ConstraintLayout) view);
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.slideImageView)));
	}

	public static ItemWelcomeSlideBinding inflate(LayoutInflater layoutInflater) {
		return bind(layoutInflater.inflate(R.layout.item_welcome_slide, null, false));
	}

	@Override // androidx.viewbinding.ViewBinding
	public final View getRoot() {
		return this.root;
	}
}
