/*
 * Package-private Retrofit interface used by VibeMusicApi; paths resolve against its base URL, and
 * each answer is decoded by the Simple XML converter into the named message type.
 */
package com.naver.audio.service.music.vibemusic;

import com.naver.audio.service.music.TrackLogResultMessage;
import com.naver.audio.service.music.TrackResultMessage;

import java.util.Map;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The music API's endpoints; answers are XML.
 */
interface VibeMusicService {

    /**
     * The track id fills {trackId}; the device and bitrate values go in the query, and a null one
     * is left out.
     */
    @GET("track/{trackId}/url")
    Single<TrackResultMessage> getTrackUrl(@Path("trackId") String trackId,
                                           @Query("deviceType") String deviceType,
                                           @Query("deviceId") String deviceId,
                                           @Query("bitrate") String bitrate);

    @GET("track/log")
    Single<TrackLogResultMessage> sendTrackLog(@QueryMap Map<String, String> params,
                                               @HeaderMap Map<String, String> headers);
}
