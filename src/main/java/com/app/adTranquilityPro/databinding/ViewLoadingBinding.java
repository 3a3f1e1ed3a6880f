/*
 * Wraps any non-null View as a binding without checking children or casting. There is no inflate
 * method, so the caller must supply a view that already exists.
 */
package com.app.adTranquilityPro.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewLoadingBinding implements ViewBinding {
	public final View root;

	public ViewLoadingBinding(View rootView) {
		this.root = rootView;
	}

	public static ViewLoadingBinding bind(View view) {
		if (view != null) {
			return new ViewLoadingBinding(view);
		}
		throw new NullPointerException("rootView");
	}

	@Override // androidx.viewbinding.ViewBinding
	public final View getRoot() {
		return this.root;
	}
}
