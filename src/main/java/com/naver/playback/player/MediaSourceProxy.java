/*
 * Base for objects that pair an application Context with one PlaybackSource, both fixed at
 * construction, and leave cache invalidation, stopping and release to subclasses; invalidateCache
 * returns a boolean result.
 */
package com.naver.playback.player;

import android.content.Context;

import com.naver.playback.PlaybackSource;

public abstract class MediaSourceProxy {
    protected final Context context;
    protected final PlaybackSource playbackSource;

    public MediaSourceProxy(Context context, PlaybackSource playbackSource) {
        this.context = context;
        this.playbackSource = playbackSource;
    }

    public PlaybackSource getPlaybackSrc() {
        return playbackSource;
    }

    public abstract boolean invalidateCache();

    public abstract void stop();

    public abstract void release();
}
