/*
 * Binds a VPN log row: a ConstraintLayout root whose one required child, messageTextView, is kept
 * as a field. inflate creates the row without a parent, and bind fails if that text view gives
 * null.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;

public final class ItemVpnLogBinding implements ViewBinding {
	public final TextView messageTextView;
	public final ConstraintLayout root;

	public ItemVpnLogBinding(ConstraintLayout rootView, TextView messageTextView) {
		this.root = rootView;
		this.messageTextView = messageTextView;
	}

	public static ItemVpnLogBinding bind(View view) {
		// With only one lookup there is no ID to track; the throw below always names
		// messageTextView.
		TextView textView = (TextView) androidx.media3.extractor.a.i(view, R.id.messageTextView);
		if (textView != null) {
			return new ItemVpnLogBinding((ConstraintLayout) view, textView);
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.messageTextView)));
	}

	public static ItemVpnLogBinding inflate(LayoutInflater layoutInflater) {
		// No parent is passed, so the row comes back detached and the caller decides where it
		// goes.
		return bind(layoutInflater.inflate(R.layout.item_vpn_log, null, false));
	}

	@Override // androidx.viewbinding.ViewBinding
	public final View getRoot() {
		return this.root;
	}
}
