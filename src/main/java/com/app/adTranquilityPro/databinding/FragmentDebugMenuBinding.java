/*
 * Binds the debug-menu layout, rooted in a LinearLayout. bind checks six ids in order: two radio
 * groups, a time edit text, a toolbar, a card view and a LinearLayout. It stores the edit text,
 * toolbar and card as fields and only verifies the rest. A null result at any step throws a
 * NullPointerException with that id's resource name. inflate creates the layout detached and hands
 * it to bind.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class FragmentDebugMenuBinding implements ViewBinding {
    /**
     * Set from the vpnLogView check; like the other fields, it is non-null after a successful
     * bind.
     */
    public final MaterialCardView vpnLogView;
    public final LinearLayout rootView;
    public final EditText timeEditText;
    public final MaterialToolbar toolbar;

    /**
     * The constructor takes the edit text, toolbar and card in that order, while the fields are
     * declared in a different order. The assignments, not the declarations, fix the mapping.
     */
    public FragmentDebugMenuBinding(LinearLayout linearLayout, EditText editText, MaterialToolbar materialToolbar, MaterialCardView materialCardView) {
        this.rootView = linearLayout;
        this.timeEditText = editText;
        this.toolbar = materialToolbar;
        this.vpnLogView = materialCardView;
    }

    public static FragmentDebugMenuBinding bind(View view) {
        // The two radio groups are checked first, so if both they and later views are missing,
        // only pushSettingsView is reported.
        int i = R.id.pushSettingsView;
        if (((RadioGroup) androidx.media3.extractor.a.i(view, R.id.pushSettingsView)) != null) {
            i = R.id.pushSettingsViewSecondGroup;
            if (((RadioGroup) androidx.media3.extractor.a.i(view, R.id.pushSettingsViewSecondGroup)) != null) {
                i = R.id.timeEditText;
                EditText editText = (EditText) androidx.media3.extractor.a.i(view, R.id.timeEditText);
                if (editText != null) {
                    i = R.id.toolbar;
                    MaterialToolbar materialToolbar = (MaterialToolbar) androidx.media3.extractor.a.i(view, R.id.toolbar);
                    if (materialToolbar != null) {
                        i = R.id.vpnLogView;
                        MaterialCardView materialCardView = (MaterialCardView) androidx.media3.extractor.a.i(view, R.id.vpnLogView);
                        if (materialCardView != null) {
                            i = R.id.vpnOffView;
                            if (((LinearLayout) androidx.media3.extractor.a.i(view, R.id.vpnOffView)) != null) {
                                return new FragmentDebugMenuBinding((LinearLayout) view, editText, materialToolbar, materialCardView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentDebugMenuBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.fragment_debug_menu, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
