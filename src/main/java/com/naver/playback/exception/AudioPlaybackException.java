/*
 * Same shape as the loading exception: a PlaybackException holding its message plus the
 * PlaybackSource given at construction, which is not null-checked.
 */
package com.naver.playback.exception;

import com.naver.playback.PlaybackSource;

public class AudioPlaybackException extends PlaybackException {
    private final PlaybackSource playbackSrc;

    public AudioPlaybackException(PlaybackSource playbackSrc, String msg) {
        super(msg);
        this.playbackSrc = playbackSrc;
    }

    public PlaybackSource getPlaybackSrc() {
        return playbackSrc;
    }
}
