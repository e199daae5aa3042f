/*
 * Builds the ExoPlayer MediaSource for one playback source, picking uncached progressive, HLS,
 * cached progressive or DASH by the source's type code, and wraps it in a ClippingMediaSource when
 * both clip positions are set. The HLS and cached progressive paths send HTTP through a
 * DefaultCacheDataSourceFactory backed by a per-content SimpleCache, with an LruCacheEvictor
 * bounding the whole cache root and optional AES encryption keyed from the app signature. Building
 * the cached factory sets cache, cacheDirectory and possibly defaultProxy as side effects, so stop
 * and release only free something after getMediaSource has run. invalidateCache just flags the
 * content directory, which is then deleted when the cache is released.
 */
package com.naver.playback.cache;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import com.naver.playback.PlaybackConfiguration;
import com.naver.playback.PlaybackSettings;
import com.naver.playback.PlaybackSource;
import com.naver.playback.exoplayer.DefaultMediaSourceProxy;
import com.naver.playback.exoplayer.ExoMediaSourceProxy;
import com.naver.playback.exoplayer.PlayerLoadErrorHandlingPolicy;
import com.naver.playback.logging.PlaybackLogger;
import com.naver.playback.utils.FileUtils;

import java.io.File;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class CacheMediaSourceProxy extends ExoMediaSourceProxy {
    public static final String TAG = CacheMediaSourceProxy.class.getSimpleName();

    private CacheConfig config;
    private Cache cache;
    private DefaultMediaSourceProxy defaultProxy;
    /**
     * Null when encryption is off or the salted key could not be derived; otherwise the per-source
     * key handed to the factory for the cipher wrappers.
     */
    private byte[] encryptionKey;
    /**
     * The current content's SimpleCache directory, set when the cached factory is built and
     * deleted on release if invalidated.
     */
    private File cacheDirectory;
    /**
     * Set by the first invalidateCache call and never reset.
     */
    private boolean invalidated;

    public CacheMediaSourceProxy(Context context, PlaybackSource source, CacheConfig config) {
        super(context, source);
        this.config = config;
    }

    @Override
    public MediaSource getMediaSource() {
        // After a failed key derivation set defaultProxy, every later call delegates to the plain
        // proxy instead of building a cached source.
        if (defaultProxy != null) {
            return defaultProxy.getMediaSource();
        }
        MediaSource mediaSource;
        switch (playbackSource.getType()) {
            case 4:
                // create source for uncached extractor
                mediaSource = createProgressiveSource(playbackSource);
                break;
            case 2:
            case 3:
                // create source for HLS
                mediaSource = createHlsSource(playbackSource);
                break;
            case 1:
                // create source for cached extractor
                mediaSource = createCachedExtractorSource(playbackSource);
                break;
            case 5:
                // create source for DASH
                mediaSource = createDashSource(playbackSource);
                break;
            default:
                // Any type code other than 1 to 5 ends here.
                throw new IllegalArgumentException("invalid playback source type");
        }

        long clipStartPos = playbackSource.getClipStartPos();
        long clipEndPos = playbackSource.getClipEndPos();

        // Clipping needs both positions; -1 on either side means unclipped. Positions are
        // milliseconds turned into microseconds, e.g. 1500 ms becomes 1500000.
        if (clipStartPos != -1 && clipEndPos != -1) {
            return new ClippingMediaSource(
                    mediaSource,
                    TimeUnit.MILLISECONDS.toMicros(clipStartPos),
                    TimeUnit.MILLISECONDS.toMicros(clipEndPos)
            );
        }

        return mediaSource;
    }
    @Override
    public void stop() {
        releaseCache();
    }

    @Override
    public void release() {
        releaseCache();
    }

    /**
     * Release errors are swallowed so the directory deletion below still runs.
     */
    private void releaseCache() {
        try {
            if (cache != null) {
                cache.release();
            }
        } catch (Exception e) {
            // ignore
        }
        // Deletion follows the release so the cache no longer uses the directory; only an
        // invalidated content directory is removed.
        if (cacheDirectory != null && invalidated) {
            FileUtils.delete(cacheDirectory);
        }
    }

    /**
     * DASH loads straight from the network with no cache layer and no custom retry policy, though
     * it sends the same user agent and request headers.
     */
    private MediaSource createDashSource(PlaybackSource playbackSource) {
        DefaultHttpDataSource.Factory localDataSourceFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(Util.getUserAgent(context, "NaverPlaybackLib"));

        applyRequestHeaders(localDataSourceFactory, playbackSource.getRequestHeaders());
        DefaultDataSourceFactory networkDataSourceFactory = new DefaultDataSourceFactory(
                context, null, localDataSourceFactory);

        DefaultDashChunkSource.Factory factory = new DefaultDashChunkSource.Factory(networkDataSourceFactory);
        DashMediaSource mediaSource = new DashMediaSource.Factory(factory, networkDataSourceFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(playbackSource.getAudioUrl())));
        return mediaSource;
    }

    private MediaSource createHlsSource(PlaybackSource playbackSource) {
        // Installs a new process-wide default cookie handler on each HLS build, replacing any
        // handler set elsewhere, so cookies from earlier responses go with later requests.
        CookieManager manager = new CookieManager();
        CookieHandler.setDefault(manager);

        DefaultHttpDataSource.Factory localDataSourceFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(Util.getUserAgent(context, "NaverPlaybackLib"));
        DataSource.Factory dataSourceFactory = localDataSourceFactory;

        applyRequestHeaders(localDataSourceFactory, playbackSource.getRequestHeaders());

        int maxRetryCount = getRetryCount();
        // If the cache can't be set up, for example because another SimpleCache already owns the
        // directory, the warning is logged and the plain HTTP factory is used, so playback
        // continues uncached.
        try {
            dataSourceFactory = createCacheDataSourceFactory(localDataSourceFactory);
        } catch (IllegalStateException e) {
            PlaybackLogger.w(TAG, Log.getStackTraceString(e));
        }
        DefaultHlsDataSourceFactory hlsDataSourceFactory = new DefaultHlsDataSourceFactory(dataSourceFactory);
        HlsMediaSource.Factory factory = new HlsMediaSource.Factory(hlsDataSourceFactory);

        // The policy gets the source and the configured retry count.
        factory.setLoadErrorHandlingPolicy(new PlayerLoadErrorHandlingPolicy(playbackSource, maxRetryCount));

        MediaSource mediaSource =
                factory.createMediaSource(MediaItem.fromUri(Uri.parse(playbackSource.getAudioUrl())));
        return mediaSource;
    }

    /**
     * The headers go into the factory's default request properties, so every data source it
     * creates later sends them. A null map leaves the factory unchanged.
     */
    private void applyRequestHeaders(HttpDataSource.Factory localDataSourceFactory, HashMap<String, String> requestHeaders) {
        if (requestHeaders != null) {
            localDataSourceFactory.setDefaultRequestProperties(requestHeaders);
        }
    }

    /**
     * Zero when no global configuration is set.
     */
    private int getRetryCount() {
        int maxRetryCount = 0;
        PlaybackConfiguration configuration = PlaybackSettings.getConfiguration();
        if (configuration != null) {
            maxRetryCount = configuration.getNetworkRequestPolicy().getMaxRetryCount();
        }
        return maxRetryCount;
    }

    private MediaSource createCachedExtractorSource(PlaybackSource playbackSource) {
        DefaultHttpDataSource.Factory localDataSourceFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(Util.getUserAgent(context, "NaverPlaybackLib"));
        DataSource.Factory dataSourceFactory = localDataSourceFactory;

        applyRequestHeaders(localDataSourceFactory, playbackSource.getRequestHeaders());

        int maxRetryCount = getRetryCount();
        try {
            dataSourceFactory = createCacheDataSourceFactory(localDataSourceFactory);
        } catch (IllegalStateException e) {
            PlaybackLogger.w(TAG, Log.getStackTraceString(e));
        }
        ProgressiveMediaSource.Factory factory =
                new ProgressiveMediaSource.Factory(dataSourceFactory);

        factory.setLoadErrorHandlingPolicy(new PlayerLoadErrorHandlingPolicy(playbackSource, maxRetryCount));

        MediaSource mediaSource = factory.createMediaSource(new MediaItem.Builder()
                .setUri(Uri.parse(playbackSource.getAudioUrl()))
                .setCustomCacheKey(playbackSource.getId())
                .build());
        return mediaSource;
    }

    /**
     * No cache, no custom request headers and the factory's default load error policy.
     */
    private MediaSource createProgressiveSource(PlaybackSource playbackSource) {
        DefaultDataSourceFactory localDataSourceFactory = new DefaultDataSourceFactory(
                context, Util.getUserAgent(context, "NaverPlaybackLib"));

        ProgressiveMediaSource.Factory factory =
                new ProgressiveMediaSource.Factory(localDataSourceFactory);

        MediaSource mediaSource =
                factory.createMediaSource(MediaItem.fromUri(Uri.parse(playbackSource.getAudioUrl())));
        return mediaSource;
    }

    private DefaultCacheDataSourceFactory createCacheDataSourceFactory(DefaultHttpDataSource.Factory dataSourceFactory) {
        // Each content gets its own subdirectory named by its cache target id; the evictor also
        // receives the parent so it can delete sibling directories.
        cacheDirectory = config.getCacheContentDirectory(context, playbackSource.getCacheTargetId());
        LruCacheEvictor evictor = new LruCacheEvictor(
                config.getDefaultCacheDirectory(context),
                cacheDirectory,
                config.getMaxCacheSize());

        if (!config.isEncrypt()) {
            cache = new SimpleCache(cacheDirectory, evictor);
        } else {
            // The index key is the first 16 bytes of the unsalted signature hash, the AES-128 key
            // size SimpleCache accepts; the remaining arguments give no database provider and an
            // encrypted legacy file index that is preferred.
            byte[] key = Arrays.copyOfRange(CacheKeyGenerator.getSignatureHash(context), 0, 16);
            cache = new SimpleCache(cacheDirectory, evictor, null, key, true, true);
        }

        if (config.isEncrypt()) {
            // Salting with the source id gives each source its own content key. A null key makes
            // the factory write plain files for this call, and later getMediaSource calls switch
            // to defaultProxy.
            encryptionKey = CacheKeyGenerator.getSaltedSignatureHash(context, playbackSource.getId());
            if (encryptionKey == null) {
                defaultProxy = new DefaultMediaSourceProxy(context, playbackSource);
            }
        }

        return new DefaultCacheDataSourceFactory(
                dataSourceFactory,
                config.getMaxCacheFileSize(),
                cache,
                encryptionKey,
                config.getCacheRatio(),
                playbackSource.getType()
        );
    }

    @Override
    public boolean invalidateCache() {
        if (!invalidated) {
            invalidated = true;
            return true;
        }
        return false;
    }
}
