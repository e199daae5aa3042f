/*
 * Turns an audio id into an AudioPlatformDrmDownloadSource by requesting DRM download details from
 * the audio platform API. Both public entry points build the same ExtraParams from the optional
 * service type and kbps, read the cookie for the API base URL, and pass everything to
 * requestDrmSource. getDownloadTask returns the Single without subscribing, so the caller decides
 * when and on which threads it runs. startDownload subscribes at once on the io scheduler and
 * reports the outcome to a listener on the Android main thread.
 */
package com.naver.audio.download;

import android.text.TextUtils;

import com.naver.audio.service.RetryHmacInterceptor;
import com.naver.audio.service.audioplatform.AudioDownloadResponse;
import com.naver.audio.service.audioplatform.AudioPlatformApi;
import com.naver.audio.service.audioplatform.AudioPlatformMacLoader;
import com.naver.audio.service.audioplatform.AudioPlatformRequestHeader;
import com.naver.audio.service.audioplatform.DrmLicense;
import com.naver.audio.service.audioplatform.DrmResponse;
import com.naver.audio.service.audioplatform.ExtraParams;
import com.naver.playback.utils.CookieHelper;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class AudioPlatformDrmDownloadTask {

    /**
     * One of the two methods is called once per startDownload, on the main thread.
     */
    public interface DownloadListener {
        void onSucceed(AudioPlatformDrmDownloadSource downloadSource);

        void onFailed(Throwable error);
    }

    /**
     * The cookie is read at call time, but the request itself runs only when the returned Single
     * is subscribed.
     */
    public Single<AudioPlatformDrmDownloadSource> getDownloadTask(String downloadKey, String audioId, String serviceType, String kbps) {

        ExtraParams extraParams = new ExtraParams();

        // A null or empty service type or kbps is left out of the request parameters rather than
        // sent blank.
        if (!TextUtils.isEmpty(serviceType)) {
            extraParams.setExtra(serviceType);
        }

        if (!TextUtils.isEmpty(kbps)) {
            extraParams.setKbps(kbps);
        }

        String cookie = CookieHelper.getCookie(AudioPlatformApi.getBaseUrl());

        return requestDrmSource(downloadKey, audioId, extraParams, cookie);
    }

    public void startDownload(String downloadKey, String audioId, String serviceType, String kbps, DownloadListener listener) {

        ExtraParams extraParams = new ExtraParams();

        if (!TextUtils.isEmpty(serviceType)) {
            extraParams.setExtra(serviceType);
        }

        if (!TextUtils.isEmpty(kbps)) {
            extraParams.setKbps(kbps);
        }

        String cookie = CookieHelper.getCookie(AudioPlatformApi.getBaseUrl());

        requestDrmSource(downloadKey, audioId, extraParams, cookie)
        	    .subscribeOn(Schedulers.io())
        	    .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<AudioPlatformDrmDownloadSource>() {
    		@Override
        	    public void onSubscribe(Disposable d) { }
    		
			@Override
			public void onSuccess(AudioPlatformDrmDownloadSource downloadSource) {
				listener.onSucceed(downloadSource);
			}
			
			@Override
			public void onError(Throwable error) {
				listener.onFailed(error);
			}
		});
    }

    /**
     * Builds the default header from the cookie and passes it, the base URL and the
     * AudioPlatformMacLoader.getInstance() instance to a RetryHmacInterceptor used for this call.
     */
    private Single<AudioPlatformDrmDownloadSource> requestDrmSource(String downloadKey, String audioId, ExtraParams extraParams, final String cookie) {

        HashMap<String, String> header = AudioPlatformRequestHeader.getDefaultHeader(cookie);

        return AudioPlatformApi.getDrmAudioDownload(
                audioId,
                extraParams,
                new RetryHmacInterceptor(
                        AudioPlatformApi.getBaseUrl(),
                        AudioPlatformMacLoader.getInstance(),
                        header
                )
        ).flatMap(new Function<AudioDownloadResponse, SingleSource<AudioPlatformDrmDownloadSource>>() {
            @Override
            public SingleSource<AudioPlatformDrmDownloadSource> apply(AudioDownloadResponse audioDownloadResponse) {
                DrmResponse drm = audioDownloadResponse.getResult().getDrm();


                // A response without a DRM section becomes an IllegalStateException with no
                // message, delivered to onFailed or to the subscriber of getDownloadTask.
                if (drm != null) {
                    String cid = drm.getCid();
                    // Keeps only the part before the first '?', so "a/track.m4a?x=1&y=2" becomes
                    // "a/track.m4a"; a URL without '?' is kept whole.
                    String drmUrl = drm.getCdnUrl().split("\\?")[0];
                    DrmLicense license = drm.getLicense();
                    // The stored cookie is the one read when the task started; it is not read
                    // again after the response.
                    return Single.just(new AudioPlatformDrmDownloadSource(downloadKey, cid, drmUrl, license.getUrl(), cookie));
                } else {
                    return Single.error(new IllegalStateException());
                }
            }
        });
    }
}
