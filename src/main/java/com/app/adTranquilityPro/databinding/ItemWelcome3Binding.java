/*
 * Validates the third welcome page layout, whose only required child is titleTextView, and keeps
 * just the LinearLayout root.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;

public final class ItemWelcome3Binding implements ViewBinding {
	public final LinearLayout root;

	public ItemWelcome3Binding(LinearLayout rootView) {
		this.root = rootView;
	}

	public static ItemWelcome3Binding bind(View view) {
		// A single check, so the exception always names titleTextView. The root must also be a
		// LinearLayout, or the cast throws ClassCastException.
		if (((TextView) androidx.media3.extractor.a.i(view, R.id.titleTextView)) != null) {
			return new ItemWelcome3Binding((LinearLayout) view);
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.titleTextView)));
	}

	public static ItemWelcome3Binding inflate(LayoutInflater layoutInflater) {
		return bind(layoutInflater.inflate(R.layout.item_welcome_3, null, false));
	}

	@Override // androidx.viewbinding.ViewBinding
	public final View getRoot() {
		return this.root;
	}
}
