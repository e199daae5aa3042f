/*
 * Creates a new PlaybackMetrics.Builder on every call, so callers never share builder state.
 */
package app.media.compat;

import android.media.metrics.PlaybackMetrics;

public abstract class PlaybackMetricsBuilders {
    public static PlaybackMetrics.Builder createPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }

}
