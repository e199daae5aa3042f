package com.naver.playback.exception;

/** The server answered with a playback source result that cannot be used. */
public class MalformedPlaybackSourceResultException extends PlaybackSourceLoadingException {
    public MalformedPlaybackSourceResultException(String msg) {
        super(msg);
    }
}
