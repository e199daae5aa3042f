/*
 * Builds a new Retrofit service on the fixed base URL for each call and parses XML answers in
 * Simple XML's non-strict mode, which skips elements the models do not declare. getTrackUrl uses
 * whatever interceptor the caller passes, while sendTrackLog always makes its own
 * RetryHmacInterceptor over the same base URL.
 */
package com.naver.audio.service.music.vibemusic;

import com.naver.audio.SoriUtils;
import com.naver.audio.service.ApiServiceComposer;
import com.naver.audio.service.RetryHmacInterceptor;
import com.naver.audio.service.music.TrackLogResultMessage;
import com.naver.audio.service.music.TrackResultMessage;
import com.naver.audio.track.navermusic.StreamingBitrate;

import java.util.Map;

import io.reactivex.Single;
import okhttp3.Interceptor;
import retrofit2.Converter;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * Calls to the music API: the track's streaming url and the listening log. Requests are signed with
 * the music API's MAC loader; the log is retried per the given count, by default the configured
 * network retry count.
 */
public class VibeMusicApi {
    /**
     * sendTrackLog's interceptor signs only URLs that start with this value, and getBaseApiUrl
     * returns it to callers.
     */
    private static final String BASE_API_URL = "https://apis.music.example/";

    private static class Composer extends ApiServiceComposer {
        @Override
        protected Converter.Factory getRetrofitConverterFactory() {
            return SimpleXmlConverterFactory.createNonStrict();
        }
    }

    public static String getBaseApiUrl() {
        return BASE_API_URL;
    }

    private static VibeMusicService service(Interceptor interceptor) {
        return new Composer().createService(BASE_API_URL, VibeMusicService.class, interceptor);
    }

    public static Single<TrackResultMessage> getTrackUrl(String trackId, String deviceType, String deviceId,
                                                         StreamingBitrate bitrate, Interceptor interceptor) {
        // A null bitrate is passed as null, and Retrofit leaves a null @Query out of the URL.
        return service(interceptor).getTrackUrl(trackId, deviceType, deviceId, bitrate != null ? bitrate.getName() : null);
    }

    public static Single<TrackLogResultMessage> sendTrackLog(Map<String, String> params, Map<String, String> headers) {
        return sendTrackLog(params, headers, SoriUtils.getMaxNetworkRetryCount());
    }

    public static Single<TrackLogResultMessage> sendTrackLog(Map<String, String> params, Map<String, String> headers, int maxRetryCount) {
        // The interceptor gets no headers of its own; the caller's headers go on through
        // @HeaderMap, and the interceptor only signs and retries.
        RetryHmacInterceptor interceptor = new RetryHmacInterceptor(BASE_API_URL, VibeMusicApiMacLoader.getInstance(), null, maxRetryCount);
        return service(interceptor).sendTrackLog(params, headers);
    }
}
