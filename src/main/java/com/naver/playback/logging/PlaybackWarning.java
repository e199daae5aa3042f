package com.naver.playback.logging;

/**
 * The interface representing a warning which occurred while playback.
 *
 * @see PlaybackError
 */
public interface PlaybackWarning {
    /**
     * Returns the name of warning.
     *
     * @return the name of warning.
     */
    String getName();

    /**
     * Returns the detailed warning message.
     *
     * @return the warning message.
     */
    String getDetailMsg();
}
