/*
 * Speed curve: keeps startSpeed through the hold, ramps in a straight line to endSpeed over the
 * ramp, then keeps endSpeed. amountMs only sets the base-class duration.
 */
package com.naver.playback.loop;

import com.naver.playback.fader.BaseInterpolator;

public class LoopSpeedInterpolator extends BaseInterpolator {

    private final long holdDurationMs;
    private final long rampDurationMs;
    private final float startSpeed;
    private final float endSpeed;

    public LoopSpeedInterpolator(long amountMs,
                          long holdDurationMs,
                          long rampDurationMs,
                          float startSpeed,
                          float endSpeed) {
        super(amountMs);

        this.holdDurationMs = holdDurationMs;
        this.rampDurationMs = rampDurationMs;

        this.startSpeed = startSpeed;
        this.endSpeed = endSpeed;
    }

    /**
     * For example, with a hold of 10,000 ms, a ramp of 10,000 ms and speeds from 1.0 to 1.5, the
     * result is 1.0 at 5,000 ms, 1.25 at 15,000 ms and 1.5 at 25,000 ms.
     */
    @Override
    public float getInterpolation(long playedTimeMs) {
        if (holdDurationMs > playedTimeMs) {
            return startSpeed;
        } else if (holdDurationMs + rampDurationMs > playedTimeMs) {
            return startSpeed + (endSpeed - startSpeed) / rampDurationMs * (playedTimeMs - holdDurationMs);
        } else {
            return endSpeed;
        }
    }
}
