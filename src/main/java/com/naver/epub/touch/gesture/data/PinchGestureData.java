/*
 * One pinch sample: the scale factor and the focus point, truncated to whole pixels by the scale
 * listener, with the uptime it was taken at.
 */
package com.naver.epub.touch.gesture.data;

public final class PinchGestureData extends GestureData {

    public final float scale;
    public final int focusX;
    public final int focusY;

    public PinchGestureData(long timestamp, float scale, int focusX, int focusY) {
        super(timestamp);
        this.scale = scale;
        this.focusX = focusX;
        this.focusY = focusY;
    }
}
