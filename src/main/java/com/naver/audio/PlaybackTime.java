/*
 * Sentinel millisecond values: -1 marks an unknown position or duration, and -2 marks one during a
 * track transition.
 */
package com.naver.audio;

public class PlaybackTime {
    public static final long POSITION_UNKNOWN = -1;
    public static final long DURATION_UNKNOWN = -1;

    /* Track전환 재생시간 알수없음 (ex. none-content위치) */
    public static final long POSITION_TRACK_TRANSITION_MIILI_SEC = -2;
    public static final long DURATION_TRACK_TRANSITION_MIILI_SEC = -2;
}
