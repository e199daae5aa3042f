/*
 * Abstract factory for AudioPlayer instances; subclasses supply the four-argument create, and the
 * one-argument overload delegates to it with null source, effect parameters and cache
 * configuration.
 */
package com.naver.playback.player;

import android.content.Context;

import com.naver.playback.AudioEffectParams;
import com.naver.playback.PlaybackSource;
import com.naver.playback.cache.CacheConfig;

public abstract class AudioPlayerFactory {
    public abstract AudioPlayer create(Context ctx,
                                       PlaybackSource playbackSrc,
                                       AudioEffectParams effectParams,
                                       CacheConfig cacheConfig);

    public AudioPlayer create(Context ctx) {
        return create(ctx, null, null, null);
    }
}
