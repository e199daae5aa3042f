/*
 * A separate PlaybackException subtype that carries only a message, so callers can catch it on its
 * own.
 */
package com.naver.audio.exception;

import com.naver.playback.exception.PlaybackException;

public class SoriConfigurationException extends PlaybackException {

    public SoriConfigurationException(String message) {
        super(message);
    }
}
