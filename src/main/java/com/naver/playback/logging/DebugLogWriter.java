/*
 * Defines the sink that PlaybackLogger hands log lines, warnings and errors to; the four int
 * constants order severity from DEBUG (0) up to ERROR (3).
 */
package com.naver.playback.logging;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface DebugLogWriter {

    @Retention(RetentionPolicy.SOURCE)
    @interface LogLevel {
    }

    int DEBUG = 0;
    int INFO = 1;
    int WARNING = 2;
    int ERROR = 3;

    void writeLog(@LogLevel int level, String tag, String logDetail);

    void writePlaybackWarning(PlaybackWarning warning);

    void writePlaybackError(PlaybackError error);
}
