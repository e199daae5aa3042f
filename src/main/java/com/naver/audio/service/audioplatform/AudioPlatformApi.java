/*
 * Each call builds a fresh Retrofit service through Composer, against getBaseUrl() and with one
 * shared Jackson mapper. The manifest and download calls hand back a Single for the caller to
 * subscribe to and use the caller's interceptor. The three log calls pass none, so they are
 * neither signed nor retried. They carry their headers through @HeaderMap and run at once on the
 * calling thread through isSent.
 */
package com.naver.audio.service.audioplatform;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.naver.audio.AudioPlatformSettings;
import com.naver.audio.Sori;
import com.naver.audio.download.task.AudioPlatformDownloadApi;
import com.naver.audio.service.ApiServiceComposer;
import com.naver.playback.logging.PlaybackLogger;

import java.util.Map;

import io.reactivex.Single;
import okhttp3.Interceptor;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Calls to the audio platform. Manifest and download calls go through the given interceptor (which
 * signs them); the log calls block and report whether the server took the log.
 */
public class AudioPlatformApi {

	/**
	 * Unknown properties are ignored, so fields these models do not declare don't fail parsing.
	 */
	private static final ObjectMapper objectMapper = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	private static class Composer extends ApiServiceComposer {
		@Override
		protected Converter.Factory getRetrofitConverterFactory() {
			return JacksonConverterFactory.create(objectMapper);
		}
	}

	/**
	 * The dev host when the Sori configuration targets dev, else the real one.
	 */
	public static String getBaseUrl() {
		// A null configuration or null settings falls back to the real host.
		AudioPlatformSettings settings = Sori.getConfiguration() != null ? Sori.getConfiguration().getAudioPlatformSettings() : null;
		return settings != null && settings.isDevTarget() ? AudioPlatformDownloadApi.API_DEV_BASE_URL : AudioPlatformDownloadApi.API_REAL_BASE_URL;
	}

	private static AudioPlatformService service(Interceptor interceptor) {
		return new Composer().createService(getBaseUrl(), AudioPlatformService.class, interceptor);
	}

	/**
	 * Returns the whole Retrofit Response so the status code is readable; the download calls
	 * return only the body, and Retrofit turns a non-2xx answer into an error there.
	 */
	public static Single<Response<AudioManifestResponse>> getHlsManifest(String audioId, ExtraParams params, Interceptor interceptor) {
		return service(interceptor).getHlsManifest(audioId, params);
	}

	public static Single<AudioDownloadResponse> getAudioDownload(String audioId, Map<String, String> params, Interceptor interceptor) {
		return service(interceptor).getAudioDownload(audioId, params);
	}

	public static Single<AudioDownloadResponse> getDrmAudioDownload(String audioId, ExtraParams params, Interceptor interceptor) {
		return service(interceptor).getDrmAudioDownload(audioId, params);
	}

	public static boolean sendPlayLog(PlayLog log, Map<String, String> headers) {
		return isSent(service(null).sendPlayLog(log, headers));
	}

	public static boolean sendPlayQuality(PlayQualityLog log, Map<String, String> headers) {
		return isSent(service(null).sendPlayQuality(log, headers));
	}

	public static boolean sendEventLog(String trackId, EventLogRequestBody body, Map<String, String> headers) {
		return isSent(service(null).sendEventLog(trackId, body, headers));
	}

	/**
	 * Blocks until the answer arrives; any failure counts as not sent.
	 */
	private static boolean isSent(Single<Response<Void>> call) {
		try {
			// RxJava2CallAdapterFactory.create() runs the call on the subscribing thread, so
			// blockingGet performs the request here; a non-2xx status gives false without an
			// exception.
			return call.blockingGet().isSuccessful();
		} catch (Exception e) {
			PlaybackLogger.w("AudioPlatformApi", "log not sent: " + e);
			return false;
		}
	}
}
