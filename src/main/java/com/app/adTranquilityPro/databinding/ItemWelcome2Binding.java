/*
 * Validates the second welcome page layout by requiring text1, text2, text3 and titleTextView in
 * that order, then keeps only the ConstraintLayout root. None of the four text views is stored,
 * and the exception names the first ID that gives null.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;

public final class ItemWelcome2Binding implements ViewBinding {
	public final ConstraintLayout root;

	public ItemWelcome2Binding(ConstraintLayout rootView) {
		this.root = rootView;
	}

	public static ItemWelcome2Binding bind(View view) {
		int viewIdIndex = R.id.text1;
		if (((TextView) androidx.media3.extractor.a.i(view, R.id.text1)) != null) {
			// text2 comes from de.blinkt.openvpn.R, while the other three IDs come from the app's
			// own R class. The layout must use the ID that de.blinkt.openvpn.R defines, or this
			// check fails.
			viewIdIndex = de.blinkt.openvpn.R.id.text2;
			if (((TextView) androidx.media3.extractor.a.i(view, de.blinkt.openvpn.R.id.text2)) != null) {
				viewIdIndex = R.id.text3;
				if (((TextView) androidx.media3.extractor.a.i(view, R.id.text3)) != null) {
					viewIdIndex = R.id.titleTextView;
					if (((TextView) androidx.media3.extractor.a.i(view, R.id.titleTextView)) != null) {
						return new ItemWelcome2Binding((ConstraintLayout) view);
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewIdIndex)));
	}

	public static ItemWelcome2Binding inflate(LayoutInflater layoutInflater) {
		return bind(layoutInflater.inflate(R.layout.item_welcome_2, null, false));
	}

	@Override // androidx.viewbinding.ViewBinding
	public final View getRoot() {
		return this.root;
	}
}
