/*
 * Screen that shows the settings layout and sends the toolbar Up action to the navigation
 * controller attached to its host frame.
 */
package com.app.adTranquilityPro.settingsmain.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.app.AdTranquilityPro.R;
import com.app.adTranquilityPro.app.ui.BaseActivity;
import com.google.firebase.crashlytics.internal.model.m0;

import java.util.ArrayList;
import java.util.List;


public final class SettingsMainActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_main);
    }

    @Override
    public final boolean onSupportNavigateUp() {

        // requireViewById throws instead of returning null when the view is absent, so this lookup
        // either yields the host frame or stops here.
        View requireViewById = ActivityCompat.requireViewById(this, R.id.settingsHostFrame);
        m0.p(requireViewById, "requireViewById<View>(activity, viewId)");
        androidx.navigation.NavController navController = androidx.navigation.Navigation.findNavController(requireViewById);
        if (navController == null) {
            String message = "Activity " + this + " does not have a NavController set on 2131362554";
            throw new IllegalStateException(message);
        }
        // The returned flag reports whether navigateUp moved back a step, and it is passed
        // straight back to the framework.
        return navController.navigateUp();
    }
}
