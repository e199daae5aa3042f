/*
 * Returns a new PlaybackStateEvent.Builder on every call, so no builder state is shared between
 * callers.
 */
package app.media.compat;

import android.media.metrics.PlaybackStateEvent;

public abstract class PlaybackStateEventBuilders {
    public static PlaybackStateEvent.Builder createPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }

}
