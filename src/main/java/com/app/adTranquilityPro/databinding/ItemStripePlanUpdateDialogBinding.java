/*
 * Wraps the plan update dialog layout and exposes only its LinearLayout root. bind checks no child
 * IDs, so any non-null LinearLayout is accepted.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;

public final class ItemStripePlanUpdateDialogBinding implements ViewBinding {
	public final LinearLayout root;

	public ItemStripePlanUpdateDialogBinding(LinearLayout rootView) {
		this.root = rootView;
	}

	public static ItemStripePlanUpdateDialogBinding bind(View view) {
		// A null view is rejected with the message rootView. A non-null view that is not a
		// LinearLayout fails the cast below with ClassCastException instead.
		if (view == null) {
			throw new NullPointerException("rootView");
		}
		return new ItemStripePlanUpdateDialogBinding((LinearLayout) view);
	}

	public static ItemStripePlanUpdateDialogBinding inflate(LayoutInflater layoutInflater) {
		return bind(layoutInflater.inflate(R.layout.item_stripe_plan_update_dialog, null, false));
	}

	@Override // androidx.viewbinding.ViewBinding
	public final View getRoot() {
		return this.root;
	}
}
