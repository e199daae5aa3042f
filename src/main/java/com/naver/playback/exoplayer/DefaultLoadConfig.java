/*
 * LoadConfig with a fixed default buffering duration in milliseconds.
 */
package com.naver.playback.exoplayer;

import com.naver.playback.player.LoadConfig;

public class DefaultLoadConfig implements LoadConfig {

    private final int defaultBufferingMilliSec;

    public DefaultLoadConfig() {
        // 60 * 1000 = 60000 ms, one minute.
        this.defaultBufferingMilliSec = 60 * 1000;
    }

    public DefaultLoadConfig(int defaultBufferingMilliSec) {
        // Stored as given; zero or negative values are not rejected.
        this.defaultBufferingMilliSec = defaultBufferingMilliSec;
    }

    @Override
    public int getDefaultBufferingMilliSec() {
        return defaultBufferingMilliSec;
    }
}
