/*
 * Wraps one optional PlaybackSource that is fixed at construction; the no-argument constructor
 * leaves it null, so callers of getPlaybackSource must handle a missing source.
 */
package com.naver.playback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the playback source of the current context.
 */
public class PlaybackContext {

    @Nullable
    private final PlaybackSource playbackSource;

    /**
     * A context built this way reports no source at all.
     */
    public PlaybackContext() {
        this.playbackSource = null;
    }

    public PlaybackContext(@NonNull PlaybackSource playbackSource) {
        this.playbackSource = playbackSource;
    }

    @Nullable
    public PlaybackSource getPlaybackSource() {
        return playbackSource;
    }

    @Override
    public String toString() {
        return "PlaybackContext{" +
                "playbackSource=" + playbackSource +
                '}';
    }
}
