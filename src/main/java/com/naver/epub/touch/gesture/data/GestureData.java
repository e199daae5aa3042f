/*
 * Base for the gesture payloads: holds the uptime at which each one was recorded.
 */
package com.naver.epub.touch.gesture.data;

public abstract class GestureData {

    public final long timestamp;

    protected GestureData(long timestamp) {
        this.timestamp = timestamp;
    }
}
