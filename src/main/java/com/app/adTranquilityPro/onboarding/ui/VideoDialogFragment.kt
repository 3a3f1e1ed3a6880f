/*
 * Shows the instructions video in a dialog with a Media3 ExoPlayer, and dismisses the dialog when
 * playback ends. onViewCreated builds the player, attaches a play/pause control added on top of
 * the layout, and prepares a source that mediaSource picks from the URL's inferred type. Player
 * callbacks keep the button icon and the buffering spinner in step. Cancel, dismiss and view
 * teardown all go through releasePlayer, and onDestroyAction runs after the view is destroyed.
 */
package com.app.adTranquilityPro.onboarding.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Player.STATE_BUFFERING
import androidx.media3.common.Player.STATE_ENDED
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.dash.DefaultDashChunkSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.smoothstreaming.DefaultSsChunkSource
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.core.content.ContextCompat
import androidx.work.impl.model.f
import com.app.AdTranquilityPro.R
import com.app.adTranquilityPro.app.extensions.viewbinding.FragmentViewBindingProperty
import com.app.adTranquilityPro.databinding.ExoPlayerControllsBinding
import com.app.adTranquilityPro.databinding.PlayerDialogViewBinding

class VideoDialogFragment : DialogFragment(R.layout.player_dialog_view), Player.Listener {

    companion object

    private val binding by FragmentViewBindingProperty(this, PlayerDialogViewBinding::class.java)
    /**
     * Lazy because the dialog's binding throws until a view exists, so this is first touched in
     * onViewCreated or later.
     */
    private val controlsBinding by lazy {
        val controls = layoutInflater.inflate(R.layout.exo_player_controlls, binding.root, false)
        binding.root.addView(controls)
        ExoPlayerControllsBinding.bind(controls)
    }

    /**
     * Set in onViewCreated before mediaSource reads it. Calling mediaSource earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userAgent: String
    /**
     * Null before onViewCreated and after releasePlayer, so every use goes through a safe call.
     */
    private var player: ExoPlayer? = null

    @Throws(Exception::class)
    private fun mediaSource(uri: Uri): MediaSource {
        val factory = DefaultHttpDataSource.Factory().apply {
            setUserAgent(this@VideoDialogFragment.userAgent)
        }

        val dataSourceFactory = DefaultDataSource.Factory(requireContext(), factory)

        // inferContentType looks at the URI's path. For example, ".m3u8" maps to HLS, ".mpd" to
        // DASH, and a plain ".mp4" to CONTENT_TYPE_OTHER, which plays progressively.
        return when (Util.inferContentType(uri)) {
            C.CONTENT_TYPE_DASH ->
                DashMediaSource.Factory(DefaultDashChunkSource.Factory(dataSourceFactory), dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(uri))

            C.CONTENT_TYPE_SS ->
                SsMediaSource.Factory(DefaultSsChunkSource.Factory(dataSourceFactory), dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(uri))

            C.CONTENT_TYPE_HLS -> HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri))

            C.CONTENT_TYPE_OTHER -> ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri))

            else -> throw Exception("Unsupported video type")
        }
    }

    private fun releasePlayer() {
        player?.apply {
            // The listener is removed first so the state change from stop() never calls back into
            // this fragment's views.
            removeListener(this@VideoDialogFragment)
            stop()
            release()
        }

        // Cancel, dismiss and onDestroyView can each reach releasePlayer, so nulling the field
        // makes the later calls do nothing.
        player = null
    }

    override fun onDestroyView() {
        // The player is freed before the view goes away. The caller's hook runs last.
        releasePlayer()
        super.onDestroyView()
        onDestroyAction()
    }

    override fun onPause() {
        super.onPause()
        // The player is kept, so onResume continues from the same position.
        player?.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.apply {
            // The helpers report portrait dimensions, so in landscape the width comes from the
            // shorter side. The inset is doubled for both edges. For example, with a width of 1080
            // and f.r giving 84, the window is 1080 - 168 = 912 wide. With no activity, every term
            // is 0.
            val screenWidth = activity?.getScreenWidth() ?: 0
            val windowWidth = (activity?.let { f.r(it, 32f).toInt() } ?: 0) * 2
            val screenHeight = activity?.getScreenHeight() ?: 0
            val windowHeight = (activity?.let { f.r(it, 48f).toInt() } ?: 0) * 2
            setLayout(
                screenWidth - windowWidth,
                screenHeight - windowHeight
            )
        }

        player?.playWhenReady = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        userAgent = Util.getUserAgent(requireContext(), getString(de.blinkt.openvpn.R.string.app_name))

        val trackSelector = DefaultTrackSelector(requireContext())
        // Picks the highest-bitrate track the device supports instead of adapting to bandwidth.
        trackSelector.setParameters(trackSelector.parameters.buildUpon().setForceHighestSupportedBitrate(true).build())

        player = ExoPlayer.Builder(requireContext())
            .setTrackSelector(trackSelector)
            .setLoadControl(DefaultLoadControl())
            .setSeekBackIncrementMs(10000L)
            .setSeekForwardIncrementMs(10000L)
            .build()
            .also { it.addListener(this) }

        binding.playerView.player = player
        controlsBinding.playPauseButton.setOnClickListener {
            // Flips true to false and false to true.
            player?.playWhenReady = player?.playWhenReady == false
        }

        val videoUri = resources.getString(R.string.instructions_video_url)

        // With an empty string, nothing is prepared and the player stays idle, so the dialog never
        // dismisses itself.
        if (videoUri.isNotEmpty()) {
            val source = mediaSource(videoUri.toUri())

            player?.apply {
                // Set before prepare, so playback starts as soon as enough is buffered.
                playWhenReady = true
                setMediaSources(listOf(source))
                prepare()
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // A cancel is followed by a dismiss, whose releasePlayer call then finds player null.
        releasePlayer()
    }

    override fun onDismiss(dialog: DialogInterface) {
        releasePlayer()
        super.onDismiss(dialog)
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // The icon shows the action a tap will take: pause while playing, play while paused.
        controlsBinding.playPauseButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), if (playWhenReady) R.drawable.ic_pause else R.drawable.ic_play))
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Only BUFFERING shows the spinner. IDLE, READY and ENDED hide it.
        binding.progressBar.visibility = if (playbackState == STATE_BUFFERING) View.VISIBLE else View.GONE

        if (playbackState == STATE_ENDED) {
            // Allowing state loss avoids an IllegalStateException if playback ends after the host
            // has saved its state.
            dismissAllowingStateLoss()
        }
    }

    /**
     * Set by the caller. It runs on every onDestroyView after the player is released, and does
     * nothing by default.
     */
    var onDestroyAction: () -> Unit = {}
}

// Width and height of the display as they would be in portrait orientation.
private fun Activity.getScreenWidth(): Int {
    val point = Point()
    windowManager.defaultDisplay.getSize(point)
    // For example, a 2400x1080 landscape display returns 1080 here.
    return if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) point.x else point.y
}

private fun Activity.getScreenHeight(): Int {
    val point = Point()
    windowManager.defaultDisplay.getSize(point)
    // The same 2400x1080 landscape display returns 2400 here, the height it would have in
    // portrait.
    return if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) point.x else point.y
}
