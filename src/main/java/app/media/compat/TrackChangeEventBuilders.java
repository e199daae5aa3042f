/*
 * Creates a new TrackChangeEvent.Builder for the given track type, handing that int straight to
 * the builder's constructor.
 */
package app.media.compat;

import android.media.metrics.TrackChangeEvent;

public abstract class TrackChangeEventBuilders {
    public static TrackChangeEvent.Builder createTrackChangeEventBuilder(int trackType) {
        return new TrackChangeEvent.Builder(trackType);
    }

}
