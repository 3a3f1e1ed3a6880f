/*
 * Binds the player dialog layout and keeps its progress bar and its media3 PlayerView as fields
 * under a RelativeLayout root. bind looks up exoPlayerProgressBar first and exoPlayerView second,
 * and stops with a NullPointerException at the first one that gives null.
 */
package com.app.adTranquilityPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.app.AdTranquilityPro.R;

public final class PlayerDialogViewBinding implements ViewBinding {
	public final ProgressBar progressBar;
	public final PlayerView playerView;
	public final RelativeLayout root;

	public PlayerDialogViewBinding(RelativeLayout rootView, ProgressBar progressBar, PlayerView playerView) {
		this.root = rootView;
		this.progressBar = progressBar;
		this.playerView = playerView;
	}

	public static PlayerDialogViewBinding bind(View view) {
		// The progress bar is checked first. If it gives null, the player view is never looked up
		// and the message names exoPlayerProgressBar.
		int viewIdIndex = R.id.exoPlayerProgressBar;
		ProgressBar progressBar = (ProgressBar) androidx.media3.extractor.a.i(view, R.id.exoPlayerProgressBar);
		if (progressBar != null) {
			viewIdIndex = R.id.exoPlayerView;
			PlayerView playerView = (PlayerView) androidx.media3.extractor.a.i(view, R.id.exoPlayerView);
			if (playerView != null) {
				// Both children are kept. The cast throws ClassCastException if the root is not a
				// RelativeLayout.
				return new PlayerDialogViewBinding((RelativeLayout) view, progressBar, playerView);
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewIdIndex)));
	}

	public static PlayerDialogViewBinding inflate(LayoutInflater layoutInflater) {
		return bind(layoutInflater.inflate(R.layout.player_dialog_view, null, false));
	}

	@Override // androidx.viewbinding.ViewBinding
	public final View getRoot() {
		return this.root;
	}
}
