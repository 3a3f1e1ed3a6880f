/*
 * Binds the play button layout, whose LinearLayout root also serves as playButtonLayout, and
 * requires a MaterialTextView under playButtonText. There are two inflate overloads: the first
 * inflates without a parent, and the second inflates against a given parent and can attach the
 * view to it. Both finish in bind.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;
import com.google.android.material.textview.MaterialTextView;

public final class ViewPlayButtonBinding implements ViewBinding {
	public final LinearLayout playButtonLayout;
	public final MaterialTextView playButtonText;
	public final LinearLayout root;

	public ViewPlayButtonBinding(LinearLayout rootView, LinearLayout playButtonLayout, MaterialTextView playButtonText) {
		this.root = rootView;
		this.playButtonLayout = playButtonLayout;
		this.playButtonText = playButtonText;
	}

	public static ViewPlayButtonBinding bind(View view) {
		// The root is cast before the child lookup, so a root that is not a LinearLayout throws
		// ClassCastException before the text view is ever checked.
		LinearLayout linearLayout = (LinearLayout) view;
		MaterialTextView textView = (MaterialTextView) androidx.media3.extractor.a.i(view, R.id.playButtonText);
		if (textView != null) {
			// root and playButtonLayout receive the same object, so changing either one changes
			// the other.
			return new ViewPlayButtonBinding(linearLayout, linearLayout, textView);
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.playButtonText)));
	}

	public static ViewPlayButtonBinding inflate(LayoutInflater layoutInflater) {
		return bind(layoutInflater.inflate(R.layout.view_play_button, null, false));
	}

	/**
	 * Inflating with the parent but attachToRoot false lets that parent build the layout params,
	 * and the view is then added only when attachToParent is true. If attachToParent is true and
	 * parent is null, the addView call throws NullPointerException.
	 */
	public static ViewPlayButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
		View root = layoutInflater.inflate(R.layout.view_play_button, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	@Override // androidx.viewbinding.ViewBinding
	public final View getRoot() {
		return this.root;
	}
}
