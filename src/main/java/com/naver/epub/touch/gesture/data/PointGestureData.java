/*
 * Position of a tap or touch in whole pixels, with its uptime.
 */
package com.naver.epub.touch.gesture.data;

public final class PointGestureData extends GestureData {

    public final int x;
    public final int y;

    public PointGestureData(long timestamp, int x, int y) {
        super(timestamp);
        this.x = x;
        this.y = y;
    }
}
