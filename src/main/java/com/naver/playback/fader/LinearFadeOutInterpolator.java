/*
 * Falls linearly from 1 at the start offset to 0 at the duration, and holds 1 before the offset.
 */
package com.naver.playback.fader;

public class LinearFadeOutInterpolator extends BaseInterpolator {

    private final long startOffsetMs;

    public LinearFadeOutInterpolator(long durationMs) {
        this(durationMs, 0);
    }

    public LinearFadeOutInterpolator(long durationMs, long startOffsetMs) {
        super(durationMs);
        this.startOffsetMs = startOffsetMs;
    }

    @Override
    public float getInterpolation(long time) {
        if (startOffsetMs > time) {
            return 1.0f;
        }
        // E.g. duration 1000 and offset 200: time 800 gives 1 - 600/800 = 0.25.
        return (1.0f - (((float) (time - startOffsetMs)) / ((float) (getDurationMs() - startOffsetMs))));
    }
}
