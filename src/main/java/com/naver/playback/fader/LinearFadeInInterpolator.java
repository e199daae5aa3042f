/*
 * Rises linearly from 0 at the start offset to 1 at the duration, and holds 0 before the offset.
 */
package com.naver.playback.fader;

public class LinearFadeInInterpolator extends BaseInterpolator {

    private final long startOffsetMs;

    public LinearFadeInInterpolator(long durationMs) {
        this(durationMs, 0);
    }

    public LinearFadeInInterpolator(long durationMs, long startOffsetMs) {
        super(durationMs);
        this.startOffsetMs = startOffsetMs;
    }

    @Override
    public float getInterpolation(long time) {
        if (startOffsetMs > time) {
            return 0.0f;
        }
        // E.g. duration 1000 and offset 200: time 600 gives 400/800 = 0.5.
        return (1.0f / ((float) (getDurationMs() - startOffsetMs)) * ((float) (time - startOffsetMs)));
    }
}
