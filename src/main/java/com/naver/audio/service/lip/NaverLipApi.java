/*
 * Builds a fresh composer and Retrofit service on every call, then asks that service for the play
 * info of one stream.
 */
package com.naver.audio.service.lip;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.Interceptor;

public class NaverLipApi {

	/**
	 * The returned Single comes straight from the Retrofit service, and the interceptor is passed
	 * unchanged to createService.
	 */
	public static Single<LivePlayInfo> getLivePlayInfo(int streamSeq, Map<String, String> queryParameterMap, Interceptor interceptor) {
		return NaverLipServiceComposer.newInstance().createService("http://stg-api.service.example/", NaverLipService.class, interceptor)
				.getLivePlayInfo(streamSeq, queryParameterMap);
	}
}
