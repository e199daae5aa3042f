/*
 * Banner version of AdMediator. When mediation hands over a loaded adapter, it wraps it together
 * with the BannerAdMutableParam from extra and the target bannerAdView in a BannerAdapterStrategy
 * and attaches it, which starts the adapter's request. The timeout and failure reporting depend on
 * bannerAdView, which reset clears.
 */
package com.naver.gfpsdk;

import androidx.annotation.NonNull;

import com.naver.ads.NasLogger;
import com.naver.ads.util.Validate;
import com.naver.gfpsdk.caching.GfpAdCacheError;
import com.naver.gfpsdk.internal.mediation.BannerAdMutableParam;
import com.naver.gfpsdk.internal.services.adcall.ProductType;
import com.naver.gfpsdk.mediation.GfpAdAdapter;
import com.naver.gfpsdk.mediation.GfpBannerAdAdapter;

public final class BannerAdMediator extends AdMediator<GfpBannerAdAdapter, BannerAdMutableParam> {
    private static final String TAG = BannerAdMediator.class.getSimpleName();

    GfpBannerAdViewBase bannerAdView;

    protected BannerAdMediator() {
        super(null, null, false);
    }

    @Override
    public void onAdLoaded(@NonNull GfpAdAdapter adapter) {
        // Both extra and bannerAdView pass through Validate.checkNotNull, so they must be set
        // before mediation reaches this point.
        adapterProcessor.setStrategy(new BannerAdapterStrategy(
                (GfpBannerAdAdapter) adapter,
                Validate.checkNotNull((BannerAdMutableParam) extra),
                Validate.checkNotNull(bannerAdView)
        ));
        adapterProcessor.attach();
    }

    @Override
    void reset() {
        super.reset();
        bannerAdView = null;
    }

    @Override
    protected ProductType getProductType() {
        return ProductType.BANNER;
    }

    @Override
    protected long getTimeoutMillis() {
        long adRequestTimeoutMillis = bannerAdView != null ? bannerAdView.getTimeoutMillis() : -1;
        // Example: a view timeout of 5000 is used as is, while 0, a negative value or no view
        // falls back to the SDK banner default.
        return adRequestTimeoutMillis > 0
                ? adRequestTimeoutMillis
                : GfpSdk.getSdkProperties().getBannerAdRequestTimeoutMillis();
    }

    @Override
    protected boolean isTimeoutEnabled() {
        // True only when the view sets its own positive timeout, not when the SDK default is used.
        return bannerAdView != null && bannerAdView.getTimeoutMillis() > 0;
    }

    @Override
    protected void onCacheFailed(GfpAdCacheError error) {
    }

    @Override
    protected void onMediationFailed(GfpError error) {
        NasLogger.w(TAG, "onFailed: code[%d] subCode[%s] message[%s]",
                error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        if (bannerAdView != null) {
            bannerAdView.notifyFailedToLoad(error);
        }
    }
}
