/*
 * Binds the player-controls layout, rooted in a CoordinatorLayout. bind checks nine children in a
 * fixed order: time texts, seek buttons, a DefaultTimeBar and panels. It stops at the first null
 * result with a NullPointerException naming that id. Only the play/pause button is kept as a field
 * beside the root; the others are verified but not stored. inflate creates the layout without a
 * parent and passes it to bind.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;

public final class ExoPlayerControllsBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    /**
     * Holds the result of the playPauseButton check, so it is never null once bind returns.
     */
    public final ImageButton playPauseButton;

    public ExoPlayerControllsBinding(CoordinatorLayout coordinatorLayout, ImageButton imageButton) {
        this.rootView = coordinatorLayout;
        this.playPauseButton = imageButton;
    }

    public static ExoPlayerControllsBinding bind(View view) {
        // Each check sets i first. If, say, exo_progress fails after four passes, i is
        // R.id.exo_progress at the throw.
        int i = R.id.exo_duration;
        if (((TextView) androidx.media3.extractor.a.i(view, R.id.exo_duration)) != null) {
            i = R.id.exo_ffwd;
            if (((ImageButton) androidx.media3.extractor.a.i(view, R.id.exo_ffwd)) != null) {
                i = R.id.exoPlayerControlsView;
                if (((RelativeLayout) androidx.media3.extractor.a.i(view, R.id.exoPlayerControlsView)) != null) {
                    i = R.id.exo_position;
                    if (((TextView) androidx.media3.extractor.a.i(view, R.id.exo_position)) != null) {
                        i = R.id.exo_progress;
                        if (((DefaultTimeBar) androidx.media3.extractor.a.i(view, R.id.exo_progress)) != null) {
                            i = R.id.exo_rew;
                            if (((ImageButton) androidx.media3.extractor.a.i(view, R.id.exo_rew)) != null) {
                                i = R.id.playPauseButton;
                                // Unlike the other checks, this result is stored in a local,
                                // because the constructor needs it after the remaining two checks
                                // pass.
                                ImageButton imageButton = (ImageButton) androidx.media3.extractor.a.i(view, R.id.playPauseButton);
                                if (imageButton != null) {
                                    i = R.id.playerControllsBottomPanel;
                                    if (((LinearLayout) androidx.media3.extractor.a.i(view, R.id.playerControllsBottomPanel)) != null) {
                                        i = R.id.timeBarPanel;
                                        if (((RelativeLayout) androidx.media3.extractor.a.i(view, R.id.timeBarPanel)) != null) {
                                            // Reached only after all nine checks pass; the root
                                            // cast throws if the root is not a CoordinatorLayout.
                                            return new ExoPlayerControllsBinding((CoordinatorLayout) view, imageButton);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ExoPlayerControllsBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.exo_player_controlls, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
