/*
 * Supplies the default buffering duration, in milliseconds, for loading.
 */
package com.naver.playback.player;

public interface LoadConfig {
    int getDefaultBufferingMilliSec();
}
