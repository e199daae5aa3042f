package com.naver.playback.logging;

/**
 * The interface representing an error which occurred while playback.
 *
 * @see PlaybackWarning
 */
public interface PlaybackError {
    /**
     * Returns the name of error.
     *
     * @return the name of this error.
     */
    String getName();

    /**
     * Returns the detailed error message.
     *
     * @return the detailed error message.
     */
    String getDetailMsg();
}
