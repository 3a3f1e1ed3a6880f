package androidx.media3.exoplayer.hls;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

/**
 * Stand-in for media3-exoplayer-hls's HlsMediaSource, whose artifact is not served here: only the
 * Factory the tutorial video dialog calls, handing the item on to a ProgressiveMediaSource over
 * the same data source (so an HLS playlist is not parsed; a plain video file plays).
 */
public final class HlsMediaSource {
    private HlsMediaSource() {
    }

    /** Builds the media source for an item from the given data source factory. */
    public static final class Factory {
        private final ProgressiveMediaSource.Factory progressive;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.progressive = new ProgressiveMediaSource.Factory(dataSourceFactory);
        }

        public MediaSource createMediaSource(MediaItem mediaItem) {
            return progressive.createMediaSource(mediaItem);
        }
    }
}
