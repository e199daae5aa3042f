/*
 * Base for curves that turn milliseconds elapsed in a fade of fixed duration into a level.
 */
package com.naver.playback.fader;

public abstract class BaseInterpolator {

    private final long durationMs;

    public BaseInterpolator(long durationMs) {
        this.durationMs = durationMs;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public abstract float getInterpolation(long time);
}
