/*
 * Immutable pair of ratios of the view width: the menualZoneRatio edge zone that marks a menual
 * touch, and the minimum swipe distance.
 */
package com.naver.epub.transition;

public final class TransitionConfiguration {
    public final float menualZoneRatio;
    public final float swipeThresholdRatio;

    public TransitionConfiguration(float menualZoneRatio, float swipeThresholdRatio) {
        this.menualZoneRatio = menualZoneRatio;
        this.swipeThresholdRatio = swipeThresholdRatio;
    }
}
