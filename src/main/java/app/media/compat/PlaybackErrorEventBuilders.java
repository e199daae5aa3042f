/*
 * Returns a new PlaybackErrorEvent.Builder on every call, so no builder state is shared between
 * callers.
 */
package app.media.compat;

import android.media.metrics.PlaybackErrorEvent;

public abstract class PlaybackErrorEventBuilders {
    public static PlaybackErrorEvent.Builder createPlaybackErrorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }

}
