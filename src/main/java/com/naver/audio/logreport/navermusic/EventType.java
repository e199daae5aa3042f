/*
 * Lists playback event names and decides which of them end playback: END, ERROR, STOP and SKIP.
 */
package com.naver.audio.logreport.navermusic;

import com.naver.audio.utils.EnumUtils;

/**
 * Music Audio Play Events.
 */
public enum EventType {
    PLAY,
    PLAYING,
    PAUSE,
    SEEKING,
    SEEKED,
    END,
    ERROR,
    SKIP,
    STOP;

    public static boolean isEndState(EventType eventType) {
        return EnumUtils.contains(eventType, new EventType[]{END, ERROR, STOP, SKIP});
    }

    /**
     * Names must match a constant exactly, case included, and an unknown name passes null on. A
     * null argument makes valueOf throw NullPointerException, which is not caught.
     */
    public static boolean isEndState(String eventType) {
        EventType type = null;
        try {
            type = EventType.valueOf(eventType);
        } catch (IllegalArgumentException e) {
            // unknown event names are not end states
        }

        return isEndState(type);
    }
}
