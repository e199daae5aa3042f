/*
 * Retrofit interface for one GET request. streamSeq fills the path segment, each map entry becomes
 * a query parameter, and the response body is converted into LivePlayInfo.
 */
package com.naver.audio.service.lip;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface NaverLipService {
	@GET("live/{streamSeq}/v2/playInfo")
	Single<LivePlayInfo> getLivePlayInfo(@Path("streamSeq") int streamSeq,
										 @QueryMap Map<String, String> queryParameterMap);
}
