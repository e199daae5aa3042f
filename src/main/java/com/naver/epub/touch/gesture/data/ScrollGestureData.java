/*
 * Scroll sample: the move point, the distance moved since the previous sample, and whether a pinch
 * may take over the scroll. The scroll state folds successive samples into one running total with
 * add. When the finger lifts, withDuration turns the stored start time into an elapsed time.
 */
package com.naver.epub.touch.gesture.data;

public final class ScrollGestureData extends GestureData {

    public final int x;
    public final int y;
    public final int distanceX;
    public final int distanceY;

    /**
     * The public constructor sets this to false. Only withPinchEnabled sets it; add copies it from
     * its argument.
     */
    public final boolean pinchEnabled;

    public ScrollGestureData(long timestamp, int x, int y, int distanceX, int distanceY) {
        super(timestamp);
        this.x = x;
        this.y = y;
        this.distanceX = distanceX;
        this.distanceY = distanceY;

        pinchEnabled = false;
    }

    private ScrollGestureData(long timestamp, int x, int y, int distanceX, int distanceY, boolean pinchEnabled) {
        super(timestamp);
        this.x = x;
        this.y = y;
        this.distanceX = distanceX;
        this.distanceY = distanceY;

        this.pinchEnabled = pinchEnabled;
    }

    private ScrollGestureData(ScrollGestureData data, boolean pinchEnabled) {
        super(data.timestamp);
        this.x = data.x;
        this.y = data.y;
        this.distanceX = data.distanceX;
        this.distanceY = data.distanceY;

        this.pinchEnabled = pinchEnabled;
    }

    /**
     * Keeps this sample's point, takes d2's timestamp and pinch flag, and sums the distances. For
     * example, (5, 0) plus (3, -2) gives (8, -2).
     */
    public ScrollGestureData add(ScrollGestureData d2) {
        return new ScrollGestureData(d2.timestamp, x, y, distanceX + d2.distanceX, distanceY + d2.distanceY, d2.pinchEnabled);
    }

    /**
     * The result's timestamp field holds a duration, not a time: a sample stamped 1000 and ended
     * at 1450 gives 450.
     */
    public ScrollGestureData withDuration(long timestamp) {
        return new ScrollGestureData(timestamp - this.timestamp, x, y, distanceX, distanceY, pinchEnabled);
    }

    /**
     * Copies every other field unchanged. Used once a scroll has started, to record the handler's
     * answer.
     */
    public ScrollGestureData withPinchEnabled(boolean pinchEnabled) {
        return new ScrollGestureData(this, pinchEnabled);
    }
}
