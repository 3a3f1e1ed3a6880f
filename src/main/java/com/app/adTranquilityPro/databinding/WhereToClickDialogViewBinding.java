/*
 * Validates the "where to click" dialog layout, requiring whereToClickImageView and then
 * whereToClickTextView, and keeps only its LinearLayout root. Neither child is stored, and inflate
 * builds the layout without a parent before running the same checks.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;

public final class WhereToClickDialogViewBinding implements ViewBinding {
	public final LinearLayout root;

	public WhereToClickDialogViewBinding(LinearLayout rootView) {
		this.root = rootView;
	}

	public static WhereToClickDialogViewBinding bind(View view) {
		// The image is checked first, so if both are missing the message names
		// whereToClickImageView. viewIdIndex moves to the text view ID only after the image is
		// found.
		int viewIdIndex = R.id.whereToClickImageView;
		if (((ImageView) androidx.media3.extractor.a.i(view, R.id.whereToClickImageView)) != null) {
			viewIdIndex = R.id.whereToClickTextView;
			if (((TextView) androidx.media3.extractor.a.i(view, R.id.whereToClickTextView)) != null) {
				return new WhereToClickDialogViewBinding((LinearLayout) view);
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewIdIndex)));
	}

	public static WhereToClickDialogViewBinding inflate(LayoutInflater layoutInflater) {
		return bind(layoutInflater.inflate(R.layout.where_to_click_dialog_view, null, false));
	}

	@Override // androidx.viewbinding.ViewBinding
	public final View getRoot() {
		return this.root;
	}
}
