/*
 * Computes a trapezoid volume envelope: a straight rise from zero to the peak over the fade-in, a
 * flat hold, then a straight fall over the fade-out. The base class gets the summed duration.
 */
package com.naver.playback.loop;

import com.naver.playback.fader.BaseInterpolator;

public class LoopFadeInOutInterpolator extends BaseInterpolator {

    private final float peakVolume;
    private final long fadeInDurationMs;
    private final long fadeOutDurationMs;
    private final long holdDurationMs;

    public LoopFadeInOutInterpolator(long fadeInDurationMs,
                              long holdDurationMs,
                              long fadeOutDurationMs,
                              float peakVolume) {
        super(fadeInDurationMs + holdDurationMs + fadeOutDurationMs);

        this.fadeInDurationMs = fadeInDurationMs;
        this.holdDurationMs = holdDurationMs;
        this.fadeOutDurationMs = fadeOutDurationMs;
        this.peakVolume = peakVolume;
    }

    public long getFadeOutStartPosMs() {
        return fadeInDurationMs + holdDurationMs;
    }

    /**
     * For example, with fade-in, hold and fade-out of 10,000 ms each and a peak of 0.8, the result
     * is 0.4 at 5,000 ms, 0.8 at 15,000 ms, 0.4 at 25,000 ms and 0 at 30,000 ms.
     */
    @Override
    public float getInterpolation(long playedTimeMs) {
        if (fadeInDurationMs > playedTimeMs) {
            return peakVolume / fadeInDurationMs * playedTimeMs;
        } else if (fadeInDurationMs + holdDurationMs > playedTimeMs) {
            return peakVolume;
        } else {
            return peakVolume - (peakVolume / fadeOutDurationMs) * (playedTimeMs - fadeInDurationMs - holdDurationMs);
        }
    }
}
