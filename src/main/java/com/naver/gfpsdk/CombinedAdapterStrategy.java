/*
 * Lets one combined adapter end in either a native ad or a banner view. attach starts the request
 * with this object as the callback. A native result is set on nativeAdImpl, and a view result is
 * placed centered in bannerAdView. Whichever one is filled is reported to the listener as the
 * loaded GfpAd, and other events go only to the listener while it is attached.
 */
package com.naver.gfpsdk;

import android.view.Gravity;
import android.view.View;

import com.naver.ads.util.ViewUtils;
import com.naver.gfpsdk.internal.mediation.UnifiedAdMutableParam;
import com.naver.gfpsdk.mediation.CombinedAdapterListener;
import com.naver.gfpsdk.mediation.GfpCombinedAdAdapter;
import com.naver.gfpsdk.mediation.NativeNormalApi;

class CombinedAdapterStrategy extends AdapterStrategy<GfpCombinedAdAdapter> implements CombinedAdapterListener {
    private final UnifiedAdMutableParam mutableParam;
    private final GfpBannerAdViewBase bannerAdView;
    private final GfpNativeAdImpl nativeAdImpl;

    public CombinedAdapterStrategy(GfpCombinedAdAdapter adapter,
                                   UnifiedAdMutableParam mutableParam,
                                   GfpBannerAdViewBase bannerAdView,
                                   GfpNativeAdImpl nativeAdImpl) {
        super(adapter);
        this.mutableParam = mutableParam;
        this.bannerAdView = bannerAdView;
        this.nativeAdImpl = nativeAdImpl;
    }

    @Override
    final void destroy() {
        // The adapter is destroyed and the listener cleared before the banner container is
        // emptied; the method is final, so subclasses cannot change this order.
        super.destroy();
        bannerAdView.removeAllViews();
    }

    @Override
    void attach(AdapterProcessorListener listener, String adCallId) {
        super.attach(listener, adCallId);
        adapter.requestAd(mutableParam, this);
    }

    @Override
    public void onAdClicked(GfpCombinedAdAdapter adapter) {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdImpression(GfpCombinedAdAdapter adapter) {
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override
    public void onAdLoaded(GfpCombinedAdAdapter adapter, NativeNormalApi nativeNormalApi) {
        // The normal API is set before notifying, so the listener receives an already filled
        // native ad.
        nativeAdImpl.setNormalApi(nativeNormalApi);
        if (listener != null) {
            listener.onAdLoaded(nativeAdImpl);
        }
    }

    @Override
    public void onAdLoaded(GfpCombinedAdAdapter adapter, View view, GfpBannerAdSize gfpBannerAdSize) {
        // Detached first because a View with a parent cannot be added to another ViewGroup; unlike
        // the banner-only strategy, focus is not cleared here.
        ViewUtils.removeFromParent(view);
        bannerAdView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        bannerAdView.addView(view);

        if (listener != null) {
            listener.onAdLoaded(bannerAdView);
        }
    }

    @Override
    public void onAdRendered(GfpCombinedAdAdapter adapter) {
        if (listener != null) {
            listener.onAdRendered();
        }
    }

    @Override
    public void onLoadError(GfpCombinedAdAdapter adapter, GfpError error) {
        if (listener != null) {
            listener.onAdLoadFailed(error);
        }
    }

    @Override
    public void onStartError(GfpCombinedAdAdapter adapter, GfpError error) {
        if (listener != null) {
            listener.onAdError(error);
        }
    }
}
