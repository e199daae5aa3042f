/*
 * Holds the optional pieces an ExoPlayer-based audio player is extended with (load config,
 * renderer controller, DRM manager, cache config) and picks the media source proxy for each
 * source. Every shorter constructor chains to the four-argument one and fills the missing pieces
 * with null, so each getter may return null.
 */
package com.naver.playback.exoplayer;

import android.content.Context;

import com.naver.playback.PlaybackSource;
import com.naver.playback.cache.CacheConfig;
import com.naver.playback.cache.CacheMediaSourceProxy;
import com.naver.playback.player.LoadConfig;

public class DefaultAudioPlayerExtensions implements ExoAudioPlayerExtensions {

    private final LoadConfig loadConfig;
    private final DrmManager drmManager;
    private final ExoPlayerRendererController rendererController;
    private final CacheConfig cacheConfig;

    /**
     * Leaves all four pieces null; in particular no DefaultLoadConfig is supplied.
     */
    public DefaultAudioPlayerExtensions() {
        this(null, null, null, null);
    }

    public DefaultAudioPlayerExtensions(ExoPlayerRendererController rendererController) {
        this(rendererController, null, null);
    }

    public DefaultAudioPlayerExtensions(ExoPlayerRendererController rendererController, LoadConfig loadConfig) {
        this(rendererController, loadConfig, null);
    }

    public DefaultAudioPlayerExtensions(ExoPlayerRendererController rendererController, LoadConfig loadConfig,
                                        DrmManager drmManager) {
        this(rendererController, loadConfig, drmManager, null);
    }

    public DefaultAudioPlayerExtensions(ExoPlayerRendererController rendererController, LoadConfig loadConfig,
                                        DrmManager drmManager, CacheConfig cacheConfig) {
        this.loadConfig = loadConfig;
        this.rendererController = rendererController;
        this.drmManager = drmManager;
        this.cacheConfig = cacheConfig;
    }

    @Override
    public ExoMediaSourceProxy createMediaSourceProxy(Context context, PlaybackSource source) {
        // The caching proxy is chosen only when a cache config exists and enables caching by
        // default; a null config, or one with caching off, falls back to the plain proxy, built
        // fresh on each call.
        if (cacheConfig != null && cacheConfig.isCacheEnabledByDefault()) {
            return new CacheMediaSourceProxy(context, source, cacheConfig);
        } else {
            return new DefaultMediaSourceProxy(context, source);
        }
    }

    @Override
    public LoadConfig getLoadConfig() { return loadConfig; }

    @Override
    public ExoPlayerRendererController getRendererController() {
        return rendererController;
    }

    @Override
    public DrmManager getDrmManager() {
        return drmManager;
    }

}
