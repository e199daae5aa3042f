/*
 * Retrofit turns each method into a request relative to the base URL given to
 * ApiServiceComposer.createService. {audioId} and {trackId} are filled from the @Path arguments,
 * and every @QueryMap entry becomes a query parameter. The interface is package-private, so only
 * code in this package, such as AudioPlatformApi, can use it.
 */
package com.naver.audio.service.audioplatform;

import java.util.Map;

import io.reactivex.Single;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * The audio platform's endpoints.
 */
interface AudioPlatformService {

	@GET("audios/{audioId}/manifest")
	Single<Response<AudioManifestResponse>> getHlsManifest(@Path("audioId") String audioId,
														   @QueryMap Map<String, String> params);

	@GET("audios/{audioId}/download")
	Single<AudioDownloadResponse> getAudioDownload(@Path("audioId") String audioId,
												   @QueryMap Map<String, String> params);

	@GET("audios/{audioId}/download/drm")
	Single<AudioDownloadResponse> getDrmAudioDownload(@Path("audioId") String audioId,
													  @QueryMap Map<String, String> params);

	/**
	 * Response<Void> discards the body, leaving only the status to check.
	 */
	@POST("logs/play")
	Single<Response<Void>> sendPlayLog(@Body PlayLog log, @HeaderMap Map<String, String> headers);

	@POST("logs/play-quality")
	Single<Response<Void>> sendPlayQuality(@Body PlayQualityLog log, @HeaderMap Map<String, String> headers);

	@POST("tracks/{trackId}/events")
	Single<Response<Void>> sendEventLog(@Path("trackId") String trackId, @Body EventLogRequestBody body,
										@HeaderMap Map<String, String> headers);
}
