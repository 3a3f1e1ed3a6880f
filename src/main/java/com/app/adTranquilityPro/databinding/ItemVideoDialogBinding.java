/*
 * Checks that the video dialog layout contains its play button, its close image and the sdfdfs
 * text, then keeps only the LinearLayout root. No field holds any of those three children, so
 * callers must find them again themselves. inflate builds the layout without a parent and passes
 * it through the same bind checks.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;
import com.app.adTranquilityPro.onboarding.ui.view.PlayButtonView;

public final class ItemVideoDialogBinding implements ViewBinding {
	public final LinearLayout root;

	public ItemVideoDialogBinding(LinearLayout rootView) {
		this.root = rootView;
	}

	public static ItemVideoDialogBinding bind(View view) {
		// The checks run in the order buttonInDialog, closeVideoImg, sdfdfs. viewIdIndex is
		// updated before each one, so the exception names the first child that gave null.
		int viewIdIndex = R.id.buttonInDialog;
		if (((PlayButtonView) androidx.media3.extractor.a.i(view, R.id.buttonInDialog)) != null) {
			viewIdIndex = R.id.closeVideoImg;
			if (((ImageView) androidx.media3.extractor.a.i(view, R.id.closeVideoImg)) != null) {
				viewIdIndex = R.id.sdfdfs;
				if (((AppCompatTextView) androidx.media3.extractor.a.i(view, R.id.sdfdfs)) != null) {
					return new ItemVideoDialogBinding((LinearLayout) view);
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewIdIndex)));
	}

	public static ItemVideoDialogBinding inflate(LayoutInflater layoutInflater) {
		return bind(layoutInflater.inflate(R.layout.item_video_dialog, null, false));
	}

	@Override // androidx.viewbinding.ViewBinding
	public final View getRoot() {
		return this.root;
	}
}
