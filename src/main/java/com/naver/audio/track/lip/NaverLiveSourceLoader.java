/*
 * Resolves a live stream sequence number into a playable HLS audio URL by calling the live
 * play-info API synchronously. It then wraps that URL, together with the caller's metadata source,
 * request headers and extras, into a PlaybackSource. A RetryHmacInterceptor is kept between loads
 * so that a new load or cancel() can stop the retries of the previous request.
 */
package com.naver.audio.track.lip;

import com.naver.audio.SoriUtils;
import com.naver.audio.service.BaseApiParams;
import com.naver.audio.service.RetryHmacInterceptor;
import com.naver.audio.service.audioplatform.AudioPlatformApi;
import com.naver.audio.service.audioplatform.AudioPlatformMacLoader;
import com.naver.audio.service.lip.LivePlayInfo;
import com.naver.audio.service.lip.NaverLipApi;
import com.naver.playback.MetadataSource;
import com.naver.playback.PlaybackSource;
import com.naver.playback.PlaybackSourceLoader;

import java.io.Serializable;
import java.util.HashMap;

public class NaverLiveSourceLoader extends PlaybackSourceLoader {
    private final HashMap<String, Serializable> extras;

    private final NaverLiveSourceParams sourceParams;
    private final MetadataSource metadataSource;
    private final HashMap<String, String> requestHeaders;
    /**
     * Replaced on every load and left non-final so that cancel() can reach the interceptor of the
     * request currently in flight.
     */
    private RetryHmacInterceptor retryInterceptor;

    public NaverLiveSourceLoader(NaverLiveSourceParams sourceParams, MetadataSource metadataSource,
                                 HashMap<String, String> requestHeaders, HashMap<String, Serializable> extras) {
        this.sourceParams = sourceParams;
        this.metadataSource = metadataSource;
        this.requestHeaders = requestHeaders;
        this.extras = extras;
    }

    @Override
    protected PlaybackSource loadPlaybackSource() {
        int streamSeq = sourceParams.getStreamSeq();
        int maxRetry = SoriUtils.getMaxNetworkRetryCount();
        // Stops retries of any earlier load before the field is overwritten, so an abandoned
        // request does not keep retrying alongside the new one.
        if (retryInterceptor != null) {
            retryInterceptor.cancelRetry();
        }
        retryInterceptor = new RetryHmacInterceptor(
                AudioPlatformApi.getBaseUrl(),
                AudioPlatformMacLoader.getInstance(),
                requestHeaders,
                maxRetry);

        BaseApiParams params = BaseApiParams.create();
        params.put("secure", true);

        // Blocks the calling thread until the play-info call completes. The stream URL is read
        // from the audio playback info inside the hls section of the response.
        LivePlayInfo info = NaverLipApi.getLivePlayInfo(streamSeq, params, retryInterceptor).blockingGet();
        String url = info.getHls().getAudioPlaybackInfo().getUrl();
        // The stream sequence, as a string, becomes the source id. The same header map used for
        // the API call is also handed to the source for fetching the stream.
        return new PlaybackSource.Builder(3, String.valueOf(streamSeq), url)
                .setMetadataSource(metadataSource)
                .setRequestHeaders(requestHeaders)
                .setExtras(extras)
                .build();
    }

    @Override
    public void cancel() {
        // Lets the base class cancel first, then stops the interceptor so that a blocked
        // blockingGet is not prolonged by further retries.
        super.cancel();
        if (retryInterceptor != null) {
            retryInterceptor.cancelRetry();
        }
    }

    @Override
    public boolean isOnlyAvailableOnline() {
        // Reported as online-only unconditionally, whatever the stream.
        return true;
    }
}
