/*
 * Turns an audio id into a playable source by requesting a manifest from the audio platform API,
 * converting whichever HLS, progressive or DRM section is present into a PlaybackUrlInfo, and
 * building a PlaybackSource from it with a log report spec, a cache id, DRM extras and the request
 * headers. loadPlaybackSource and cancel share the retryInterceptor field: each load replaces it
 * with a fresh RetryHmacInterceptor after cancelling the previous one, and cancel stops retries on
 * the current one. The manifest call blocks the calling thread, and failures reach the caller as
 * PlaybackException types.
 */
package com.naver.audio.track.audioplatform;

import android.text.TextUtils;
import android.util.Log;

import com.naver.audio.SoriUtils;
import com.naver.audio.exception.AudioPlatformAccessDeniedException;
import com.naver.audio.logreport.audioplatform.AudioPlatformLogAgentsFactory;
import com.naver.audio.logreport.audioplatform.AudioPlatformLogReportSpec;
import com.naver.audio.service.RetryHmacInterceptor;
import com.naver.audio.service.audioplatform.AudioDrmResult;
import com.naver.audio.service.audioplatform.AudioInfraLogResult;
import com.naver.audio.service.audioplatform.AudioManifestResponse;
import com.naver.audio.service.audioplatform.AudioManifestResult;
import com.naver.audio.service.audioplatform.AudioPlatformApi;
import com.naver.audio.service.audioplatform.AudioPlatformMacLoader;
import com.naver.audio.service.audioplatform.ExtraParams;
import com.naver.audio.service.audioplatform.HlsManifestResult;
import com.naver.audio.service.audioplatform.PlaybackUrlInfo;
import com.naver.audio.service.audioplatform.ProgressiveResult;
import com.naver.audio.utils.MessageDigestUtils;
import com.naver.playback.MetadataSource;
import com.naver.playback.PlaybackSource;
import com.naver.playback.PlaybackSourceLoader;
import com.naver.playback.cache.StreamingCacheTarget;
import com.naver.playback.exception.MalformedPlaybackSourceResultException;
import com.naver.playback.exception.PlaybackException;
import com.naver.playback.exception.PlaybackSourceLoadingException;
import com.naver.playback.logging.PlaybackLogger;

import java.io.Serializable;
import java.util.HashMap;

import okhttp3.Interceptor;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * PlaybackSourceLoader for loading playback url info from the audio platform.
 * <p>
 * serviceType/kbps both are optional field.
 */
public class AudioPlatformSourceLoader extends PlaybackSourceLoader {

    private final AudioPlaybackSourceParams sourceParams;
    private final MetadataSource metadataSource;
	private HashMap<String, String> requestHeaders;
    /**
     * Replaced by a new map on the first load when null; otherwise the caller's map is kept, and
     * DRM keys are written into it.
     */
    private HashMap<String, Serializable> extras;
    private final int flags;

    private RetryHmacInterceptor retryInterceptor;

    public AudioPlatformSourceLoader(AudioPlaybackSourceParams sourceParams, MetadataSource metadataSource, HashMap<String, String> requestHeaders) {
        this(sourceParams, metadataSource, requestHeaders, null);
    }

    public AudioPlatformSourceLoader(AudioPlaybackSourceParams sourceParams, MetadataSource metadataSource, HashMap<String, String> requestHeaders, HashMap<String, Serializable> extras) {
        this(sourceParams, metadataSource, requestHeaders, extras, 0);
    }

    public AudioPlatformSourceLoader(AudioPlaybackSourceParams sourceParams, MetadataSource metadataSource, HashMap<String, String> requestHeaders, HashMap<String, Serializable> extras, int flags) {
        this.sourceParams = sourceParams;
        this.metadataSource = metadataSource;
	    this.requestHeaders = requestHeaders;
        this.extras = extras;
        this.flags = flags;
    }

    @Override
    protected PlaybackSource loadPlaybackSource() throws PlaybackException {
        // Read on every load, so a changed retry limit applies from the next load onward.
        int maxNetworkRetryCount = SoriUtils.getMaxNetworkRetryCount();

        // The previous interceptor is cancelled before the field is overwritten, so retries still
        // pending from an earlier load stop instead of running on unreferenced.
        if (retryInterceptor != null) {
            retryInterceptor.cancelRetry();
        }
        retryInterceptor = new RetryHmacInterceptor(AudioPlatformApi.getBaseUrl(), AudioPlatformMacLoader.getInstance(), requestHeaders, maxNetworkRetryCount);

	    // 1. Fetch play url info
	    final PlaybackUrlInfo urlInfo;
        // PlaybackException and its subtypes from the fetch are rethrown unchanged; any other
        // exception is wrapped, with its stack trace as the message.
        try {
			urlInfo = fetchPlaybackUrlInfo(sourceParams.getAudioId(), sourceParams.getServiceType(), sourceParams.getKbps(), retryInterceptor);
	    } catch (PlaybackException e) {
			throw e;
	    } catch (Exception e) {
        	throw new PlaybackException(Log.getStackTraceString(e));
	    }
	    PlaybackLogger.d("create urlInfo : " + urlInfo);

	    // 2. Build log report spec with CC, CDN, duration and audio quality
	    String extra = null;
	    // Only the "AUDIOBOOK" service type adds an extra field to the log report; for every other
	    // type, or a null type, the extra stays null.
	    if (TextUtils.equals(sourceParams.getServiceType(), "AUDIOBOOK")) {
	    	extra = "serviceType=AUDIOBOOK";
	    }
	    AudioPlatformLogReportSpec logReportSpec = new AudioPlatformLogReportSpec.Builder(sourceParams.getAudioId())
			    .setUid(sourceParams.getUserId())
			    .setAge(sourceParams.getAge())
			    .setGender(sourceParams.getGender())
			    .setCdn(urlInfo.getCdn())
			    .setCc(urlInfo.getCc())
			    .setDurationSpec(urlInfo.getDurationSpec())
			    .setAudioQuality(urlInfo.getQuality())
			    .setExtra(extra)
			    .build();

        PlaybackSource.Builder builder;
        // When the track item supplied a map, the keys below go into that same map, so they remain
        // in it for later loaders built from the same item.
        if (extras == null) {
            extras = new HashMap<>();
        }

        String licenseUrl = urlInfo.getLicenseUrl();
        // Empty or null values are skipped, so non-DRM sources add no DRM keys.
        if (!TextUtils.isEmpty(licenseUrl)) {
            extras.put(AudioPlatformSourceExtras.KEY_DRM_LICENSE_URL, licenseUrl);
        }

        String drmContentId = urlInfo.getDrmContentId();
        if (!TextUtils.isEmpty(drmContentId)) {
            extras.put(AudioPlatformSourceExtras.KEY_DRM_CONTENT_ID, drmContentId);
        }

        // If quality is empty, then set no cache id
        String cacheTargetId = null;
        String quality = urlInfo.getQuality();
        if (!TextUtils.isEmpty(quality)) {
            // The id is built from the source type, the audio id and the quality; in the DRM
            // branch the quality is the requested kbps rather than a value from the response.
            cacheTargetId = StreamingCacheTarget.generateId(urlInfo.getType(), sourceParams.getAudioId(), quality);
        }

        // Clipping starts at 0 and ends at the params' clipping duration, which the factory sets
        // to -1 unless a caller overrides it.
        builder = new PlaybackSource.Builder(urlInfo.getType(), sourceParams.getAudioId(), urlInfo.getUrl())
                .setMetadataSource(metadataSource)
                .setCacheTargetId(cacheTargetId)
                .setExpireTime(urlInfo.getExpireTime())
	            .setClippingRange(0L, sourceParams.getClippingDuration())
	            .setFadeOutDuration(sourceParams.getFadeOutDuration())
		        .setRequestHeaders(requestHeaders)
                .setLogReportAgentsInfo(new AudioPlatformLogAgentsFactory(), logReportSpec)
                .setExtras(extras)
                .setFlags(flags);

        return builder.build();
    }

    /**
     * Runs the manifest request synchronously and turns each failure into a specific exception. A
     * null response body, a null result, or a result with no recognised section all raise
     * MalformedPlaybackSourceResultException, carrying the response's toString.
     */
    private PlaybackUrlInfo fetchPlaybackUrlInfo(String audioId, String serviceType, String kbps, Interceptor interceptor) throws Exception {
        ExtraParams extraParams = new ExtraParams();
        // The service type and kbps go into the request only when non-empty, so null and "" are
        // both omitted.
        if (!TextUtils.isEmpty(serviceType)) {
            extraParams.setExtra(serviceType);
        }
        if (!TextUtils.isEmpty(kbps)) {
            extraParams.setKbps(kbps);
        }

        Response<AudioManifestResponse> result;
        try {
            // blockingGet waits on the calling thread until the response arrives or an error is
            // thrown.
            result = AudioPlatformApi.getHlsManifest(audioId, extraParams, interceptor).blockingGet();
        } catch (HttpException e) {
            // Example: HTTP 400 with service type "AUDIOBOOK" becomes
            // AudioPlatformAccessDeniedException, while the same 400 with any other service type
            // becomes PlaybackSourceLoadingException.
            if (e.code() == 400 && TextUtils.equals(serviceType, "AUDIOBOOK")) {
                throw new AudioPlatformAccessDeniedException(e.getMessage());
            }
            throw new PlaybackSourceLoadingException(Log.getStackTraceString(e));
        } catch (Exception e) {
            throw new PlaybackSourceLoadingException(Log.getStackTraceString(e));
        }

        AudioManifestResponse audioManifestResponse = result.body();
        if (audioManifestResponse == null) {
            throw new MalformedPlaybackSourceResultException(result.toString());
        }

        AudioManifestResult audioManifestResult = audioManifestResponse.getResult();
        if (audioManifestResult == null) {
            throw new MalformedPlaybackSourceResultException(result.toString());
        }

        PlaybackUrlInfo urlInfo = buildUrlInfo(audioManifestResult);
        if (urlInfo == null) {
            throw new MalformedPlaybackSourceResultException(result.toString());
        }
        return urlInfo;
    }

    /**
     * Sections are checked in the order HLS, progressive, DRM, and the first non-null one decides
     * the result. Each branch passes a different first argument to the builder, which later comes
     * back as urlInfo.getType(). In every branch the URL goes through getEncryptUrl on the shared
     * mac loader.
     */
    private PlaybackUrlInfo buildUrlInfo(AudioManifestResult audioManifestResult) throws Exception {
        HlsManifestResult hlsManifest = audioManifestResult.getHlsManifest();
        if (hlsManifest != null) {
            AudioInfraLogResult infraLog = audioManifestResult.getAil();
            String decryptedUrl = hlsManifest.getUrl();
            // Quality, CDN, CC and duration come from the infra log section, and the expiry comes
            // from the HLS manifest's xtd.
            return new PlaybackUrlInfo.Builder(2,
		            AudioPlatformMacLoader.getInstance().getEncryptUrl(decryptedUrl))
                    .setQuality(infraLog.getQ())
                    .setTimestamp(System.currentTimeMillis())
                    .setExpireTime(hlsManifest.getXtd())
                    .setCdn(infraLog.getCdn())
                    .setCc(infraLog.getCc())
                    .setDurationSpec(infraLog.getDu())
                    .build();
        }

        ProgressiveResult progressive = audioManifestResult.getProgressive();
        if (progressive != null) {
            AudioInfraLogResult infraLog = audioManifestResult.getAil();
            String decryptedUrl = progressive.getUrl();
            // This branch sets no expire time, unlike the HLS and DRM branches.
            return new PlaybackUrlInfo.Builder(1,
		            AudioPlatformMacLoader.getInstance().getEncryptUrl(decryptedUrl))
                    .setQuality(infraLog.getQ())
                    .setTimestamp(System.currentTimeMillis())
                    .setCdn(infraLog.getCdn())
                    .setCc(infraLog.getCc())
                    .setDurationSpec(infraLog.getDu())
                    .build();
        }

        // The DRM branch takes its expiry from the license, uses the requested kbps as quality,
        // and sets none of the CDN, CC or duration fields. The content name comes from generateMd5
        // of the audio id, and the audio id itself is passed as the DRM content id.
        AudioDrmResult drm = audioManifestResult.getDrm();
        if (drm != null) {
            String contentName = MessageDigestUtils.generateMd5(sourceParams.getAudioId());
            String encryptedUrl = drm.getCdnUrl();
            String licenseUrl = drm.getLicense().getUrl();
            long xtd = drm.getLicense().getXtd();
            return new PlaybackUrlInfo.Builder(5,
		            AudioPlatformMacLoader.getInstance().getEncryptUrl(encryptedUrl))
                    .setQuality(sourceParams.getKbps())
                    .setTimestamp(System.currentTimeMillis())
                    .setExpireTime(xtd)
                    .setDrmInfo(contentName, sourceParams.getAudioId(), licenseUrl)
                    .build();
        }

        // The caller turns this null into MalformedPlaybackSourceResultException.
        return null;
    }

    @Override
    public void cancel() {
        // The base cancel runs first, then any HMAC retries in progress are stopped; with no load
        // started yet, the field is null and only the base cancel runs.
        super.cancel();
        if (retryInterceptor != null) {
            retryInterceptor.cancelRetry();
        }
    }

    @Override
    public boolean isOnlyAvailableOnline() {
        // Always true, because every source comes from a network manifest request.
        return true;
    }
}
