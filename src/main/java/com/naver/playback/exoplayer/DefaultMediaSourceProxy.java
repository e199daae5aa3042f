/*
 * Builds the ExoPlayer MediaSource for a PlaybackSource by dispatching on its integer type to an
 * HLS, DASH or progressive builder, then wrapping the result in a ClippingMediaSource when both
 * clip bounds are set. The HLS and type-1 builders attach a load-error policy whose retry count is
 * read from the global PlaybackSettings on every build. stop and release are empty and
 * invalidateCache reports false.
 */
package com.naver.playback.exoplayer;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.naver.playback.PlaybackConfiguration;
import com.naver.playback.PlaybackSettings;
import com.naver.playback.PlaybackSource;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class DefaultMediaSourceProxy extends ExoMediaSourceProxy {

    public DefaultMediaSourceProxy(Context context, PlaybackSource playbackSource) {
        super(context, playbackSource);
    }

    @Override
    public MediaSource getMediaSource() {
        final MediaSource src;
        final int type = playbackSource.getType();
        // Types 2 and 3 share the HLS builder; types 1 and 4 both build progressive sources, but
        // only type 1 gets the retry-aware error policy. Any other value, including 0, throws
        // IllegalArgumentException.
        switch (type) {
            case 2:
            case 3:
                src = createHlsSource(playbackSource);
                break;
            case 1:
                src = createExtractorSource(playbackSource);
                break;
            case 5:
                src = createDashSource(playbackSource);
                break;
            case 4:
                src = createProgressiveSource(playbackSource);
                break;
            default:
                throw new IllegalArgumentException("unknown playback source type");
        }

        long clipStartPos = playbackSource.getClipStartPos();
        long clipEndPos = playbackSource.getClipEndPos();
        // -1 marks an unset bound and clipping needs both, so with only one set the source plays
        // unclipped. Milliseconds become microseconds, e.g. a start of 1500 ms is passed as
        // 1500000 µs.
        if (clipStartPos != -1 && clipEndPos != -1) {
            return new ClippingMediaSource(src, TimeUnit.MILLISECONDS.toMicros(clipStartPos)
                    , TimeUnit.MILLISECONDS.toMicros(clipEndPos));
        }
        return src;
    }

    private MediaSource createDashSource(PlaybackSource playbackSource) {
        // Unlike the other builders, DASH takes its user agent from Util.getUserAgent; request
        // headers are applied to the HTTP factory before it is wrapped.
        DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(Util.getUserAgent(context, "NaverPlaybackLib"));
        HashMap<String, String> requestHeaders = playbackSource.getRequestHeaders();
        applyRequestHeaders(dataSourceFactory, requestHeaders);
        // Wrapping with a null transfer listener lets DefaultDataSourceFactory serve local URIs
        // such as file or asset itself and hand network ones to the HTTP factory; this one factory
        // feeds both manifest and chunk loading.
        DefaultDataSourceFactory dataSourceFactory1 = new DefaultDataSourceFactory(context, null, dataSourceFactory);

        return new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(dataSourceFactory1), dataSourceFactory1)
                .createMediaSource(MediaItem.fromUri(Uri.parse(playbackSource.getAudioUrl())));
    }

    /**
     * The headers become the factory's default request properties. A null header map leaves the
     * request unchanged.
     */
    private void applyRequestHeaders(HttpDataSource.Factory httpDataSourceFactory, HashMap<String, String> requestHeaders) {
        if (requestHeaders != null) {
            httpDataSourceFactory.setDefaultRequestProperties(requestHeaders);
        }
    }

    /**
     * Falls back to 0 when settings were never initialized or hold no configuration; otherwise the
     * network policy's max retry count is returned.
     */
    private int getRetryCount() {
        if (!PlaybackSettings.isInitialized()) {
            return 0;
        }

        PlaybackConfiguration config = PlaybackSettings.getConfiguration();
        if (config != null) {
            return config.getNetworkRequestPolicy().getMaxRetryCount();
        } else {
            return 0;
        }
    }

    private MediaSource createHlsSource(PlaybackSource playbackSource) {
        // Replaces the process-wide default cookie handler with a new CookieManager on every HLS
        // build; DefaultHttpDataSource connects through HttpURLConnection, which consults that
        // default, so cookies set by playlist responses go out with later requests.
        CookieHandler.setDefault(new CookieManager());
        DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory().setUserAgent(buildUserAgent("NaverPlaybackLib"));
        HashMap<String, String> requestHeaders = playbackSource.getRequestHeaders();
        applyRequestHeaders(httpDataSourceFactory, requestHeaders);
        HlsDataSourceFactory hlsDataSourceFactory = new DefaultHlsDataSourceFactory(httpDataSourceFactory);
        int minLoadCount = getRetryCount();
        return new HlsMediaSource.Factory(hlsDataSourceFactory)
                .setLoadErrorHandlingPolicy(new PlayerLoadErrorHandlingPolicy(playbackSource, minLoadCount))
                .createMediaSource(MediaItem.fromUri(Uri.parse(playbackSource.getAudioUrl())));
    }

    private MediaSource createExtractorSource(PlaybackSource playbackSource) {
        int minLoadCount = getRetryCount();
        // Type-1 sources send no custom request headers; only the built user agent is set.
        return new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(context, buildUserAgent("NaverPlaybackLib")))
                .setLoadErrorHandlingPolicy(new PlayerLoadErrorHandlingPolicy(playbackSource, minLoadCount))
                .createMediaSource(MediaItem.fromUri(Uri.parse(playbackSource.getAudioUrl())));
    }

    private MediaSource createProgressiveSource(PlaybackSource playbackSource) {
        // Same as the type-1 builder except that no error policy is set, so ExoPlayer's default
        // load-error handling applies.
        return new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(context, buildUserAgent("NaverPlaybackLib")))
                .createMediaSource(MediaItem.fromUri(Uri.parse(playbackSource.getAudioUrl())));
    }

    /**
     * Concatenates appName, a fixed library token, the device's Android release and a fixed player
     * token; only Build.VERSION.RELEASE varies at runtime.
     */
    private String buildUserAgent(String appName) {
        return appName + "/2.0.3 (Linux;Android " + Build.VERSION.RELEASE + ") " + "ExoPlayerLib/2.9.3";
    }

    @Override
    public void stop() {

    }

    @Override
    public boolean invalidateCache() {
        return false;
    }

    @Override
    public void release() {

    }
}
