/*
 * Validates the server selection dialog layout and keeps only its ScrollView root. The required
 * RadioGroup server_rd_gr is checked but not stored, so callers must look it up again to read or
 * change the selection.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;

public final class SettingsServerSelectDialogBinding implements ViewBinding {
	public final ScrollView root;

	public SettingsServerSelectDialogBinding(ScrollView rootView) {
		this.root = rootView;
	}

	public static SettingsServerSelectDialogBinding bind(View view) {
		// A null result here throws with server_rd_gr in the message. A root that is not a
		// ScrollView fails the cast instead.
		if (((RadioGroup) androidx.media3.extractor.a.i(view, R.id.server_rd_gr)) != null) {
			return new SettingsServerSelectDialogBinding((ScrollView) view);
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.server_rd_gr)));
	}

	public static SettingsServerSelectDialogBinding inflate(LayoutInflater layoutInflater) {
		return bind(layoutInflater.inflate(R.layout.settings_server_select_dialog, null, false));
	}

	@Override // androidx.viewbinding.ViewBinding
	public final View getRoot() {
		return this.root;
	}
}
