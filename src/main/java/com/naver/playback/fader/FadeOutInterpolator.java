/*
 * Gives a playback volume that falls linearly from 1 to 0 over the fade duration and reaches 0 two
 * seconds before the track ends.
 */
package com.naver.playback.fader;

public class FadeOutInterpolator {

    private final long fadeDurationMs;

    public FadeOutInterpolator(long fadeDurationMs) {
        this.fadeDurationMs = fadeDurationMs;
    }

    public boolean isEnabled() {
        return (fadeDurationMs > 0);
    }

    /**
     * @param currPositionInMs (재생 포지션)
     * @param totalDurationInMs (전체 재생 길이)
     */
    public float getVolume(long currPositionInMs, long totalDurationInMs) {
        // E.g. total 10000 and fade 3000: fading starts at 5000, the volume at 6500 is 0.5, and at
        // 8000 it is 0.
        long startFadeOutPositionInMs = Math.max(totalDurationInMs - fadeDurationMs - 2000L, 0);
        if (currPositionInMs > startFadeOutPositionInMs) {
            float fadeOutVolume = 1.0f - ((float)(currPositionInMs - startFadeOutPositionInMs) / (float)fadeDurationMs);
            return Math.max(fadeOutVolume, 0.0f);
        }
        return 1.0f;
    }
}
