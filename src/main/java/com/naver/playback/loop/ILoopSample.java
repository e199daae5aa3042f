/*
 * Describes a loop sample: its id, raw resource, tempo, volume and duration.
 */
package com.naver.playback.loop;

public interface ILoopSample {
    int getId();

    int getRawResId();

    float getBpm();
    float getVolume();
    long getDuration();
}
