/*
 * Base for proxies that turn a PlaybackSource into the ExoPlayer MediaSource, which
 * ExoAudioPlayerImpl prepares on each load.
 */
package com.naver.playback.exoplayer;

import android.content.Context;

import com.google.android.exoplayer2.source.MediaSource;
import com.naver.playback.PlaybackSource;
import com.naver.playback.player.MediaSourceProxy;

public abstract class ExoMediaSourceProxy extends MediaSourceProxy {

    public ExoMediaSourceProxy(Context context, PlaybackSource src) {
        super(context, src);
    }

    public abstract MediaSource getMediaSource();
}
