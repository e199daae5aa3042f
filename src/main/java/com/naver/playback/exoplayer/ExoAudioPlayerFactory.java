/*
 * Builds ExoAudioPlayer instances with a default renderer controller, a default load config, null
 * as the third argument and the given cache config. audioSrc and effectParams are not passed on,
 * so the new player starts IDLE and still needs load().
 */
package com.naver.playback.exoplayer;

import android.content.Context;

import com.naver.playback.AudioEffectParams;
import com.naver.playback.PlaybackSource;
import com.naver.playback.cache.CacheConfig;
import com.naver.playback.player.AudioPlayerFactory;

public final class ExoAudioPlayerFactory extends AudioPlayerFactory {
    @Override
    public ExoAudioPlayer create(Context context, PlaybackSource audioSrc,
                                 AudioEffectParams effectParams, CacheConfig cacheConfig) {
        return new ExoAudioPlayer(context, new DefaultAudioPlayerExtensions(
                new DefaultRendererController(context),
                new DefaultLoadConfig(),
                null,
                cacheConfig));
    }
}
