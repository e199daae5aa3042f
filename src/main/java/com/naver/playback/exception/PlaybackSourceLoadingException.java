package com.naver.playback.exception;

/** Loading the playback source of a track failed. */
public class PlaybackSourceLoadingException extends PlaybackException {
    public PlaybackSourceLoadingException(String msg) {
        super(msg);
    }
}
