/*
 * Mediates in-stream video ad loading for one in-stream ad manager. A loaded adapter is wrapped in
 * a VideoAdapterStrategy together with the mutable param and that manager, and then processed. A
 * failed mediation is logged and reported to the manager as a load failure. The manager's playback
 * position decides whether a timeout applies and how long it is, and reset detaches the manager so
 * later calls fall back to defaults.
 */
package com.naver.gfpsdk;

import android.content.Context;

import com.naver.ads.NasLogger;
import com.naver.ads.util.Validate;
import com.naver.gfpsdk.caching.GfpAdCacheError;
import com.naver.gfpsdk.internal.mediation.VideoAdMutableParam;
import com.naver.gfpsdk.internal.services.adcall.ProductType;
import com.naver.gfpsdk.mediation.GfpVideoAdAdapter;

final class VideoAdMediator extends AdMediator<GfpVideoAdAdapter, VideoAdMutableParam> {

    private static final String TAG = VideoAdMediator.class.getSimpleName();

    private BaseInStreamAdManager inStreamAdManager;

    VideoAdMediator(Context context, AdParam adParam, BaseInStreamAdManager inStreamAdManager) {
        super(context, adParam, false);
        this.inStreamAdManager = inStreamAdManager;
    }

    @Override
    public void onAdLoaded(GfpVideoAdAdapter adapter) {
        adapterProcessor.setStrategy(new VideoAdapterStrategy(
                adapter,
                Validate.checkNotNull(extra),
                Validate.checkNotNull(inStreamAdManager)
        ));
        adapterProcessor.process();
    }

    @Override
    protected void onCacheFailed(GfpAdCacheError cacheError) {
        // Do nothing.
    }

    @Override
    protected void onMediationFailed(GfpError error) {
        NasLogger.e(TAG, "onFailed: code[%d] subCode[%s] message[%s]",
                error.getErrorCode(),
                error.getErrorSubCode(),
                error.getErrorMessage()
        );

        // Read once into a local so the null check and the call use the same reference.
        BaseInStreamAdManager inStreamAdManager = this.inStreamAdManager;
        if (inStreamAdManager != null) {
            inStreamAdManager.notifyLoadFailed(error);
        }
    }

    @Override
    void reset() {
        super.reset();
        this.inStreamAdManager = null;
    }

    @Override
    protected ProductType getProductType() {
        return ProductType.INSTREAM_VIDEO;
    }

    @Override
    protected long getTimeoutMillis() {
        // Example: a playback position of 3,000 ms gives a 3,000 ms timeout. With no manager, or a
        // position of 0 or less, the SDK's video ad timeout is used.
        long playbackPositionMillis = (inStreamAdManager != null) ? inStreamAdManager.getPlaybackPositionMillis() : -1;
        if (playbackPositionMillis > 0L) {
            return playbackPositionMillis;
        } else {
            return GfpSdk.getSdkProperties().getVideoAdTimeoutMillis();
        }
    }

    @Override
    protected boolean isTimeoutEnabled() {
        // The timeout applies only while an attached manager reports a positive position, so after
        // reset it is off.
        return inStreamAdManager != null && inStreamAdManager.getPlaybackPositionMillis() > 0L;
    }
}
