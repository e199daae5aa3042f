/*
 * Connects a banner adapter to a banner view and to the mediator. attach starts the adapter's
 * request with this object as its callback. Each adapter event is first pushed to bannerAdView and
 * then, if the strategy is still attached, to the listener. A loaded view is placed centered
 * inside bannerAdView, which is then reported to the listener as the loaded GfpAd.
 */
package com.naver.gfpsdk;

import android.view.Gravity;
import android.view.View;

import com.naver.ads.util.ViewUtils;
import com.naver.gfpsdk.internal.mediation.BannerAdMutableParam;
import com.naver.gfpsdk.mediation.BannerAdapterListener;
import com.naver.gfpsdk.mediation.GfpBannerAdAdapter;

import java.util.Map;

final class BannerAdapterStrategy extends AdapterStrategy<GfpBannerAdAdapter> implements BannerAdapterListener {
    private final BannerAdMutableParam mutableParam;
    private final GfpBannerAdViewBase bannerAdView;

    BannerAdapterStrategy(GfpBannerAdAdapter adapter, BannerAdMutableParam mutableParam, GfpBannerAdViewBase bannerAdView) {
        super(adapter);
        this.mutableParam = mutableParam;
        this.bannerAdView = bannerAdView;
    }

    @Override
    void destroy() {
        super.destroy();
        // Runs after the adapter is destroyed and the listener cleared, removing focus and the
        // adapter's view from the banner container.
        bannerAdView.clearFocus();
        bannerAdView.removeAllViews();
    }

    @Override
    void attach(AdapterProcessorListener listener, String adCallId) {
        super.attach(listener, adCallId);
        // Requested after super.attach so that the listener and call id are in place before any
        // callback arrives.
        adapter.requestAd(mutableParam, this);
    }

    @Override
    public void onAdClicked(GfpBannerAdAdapter adapter) {
        bannerAdView.notifyAdClicked();
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdImpression(GfpBannerAdAdapter adapter) {
        bannerAdView.notifyAdImpression();
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override
    public void onAdLoaded(GfpBannerAdAdapter adapter, View view, GfpBannerAdSize gfpBannerAdSize) {
        // A View that has a parent cannot be added to another ViewGroup, so it is detached from
        // any earlier parent first.
        ViewUtils.removeFromParent(view);
        bannerAdView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        bannerAdView.clearFocus();
        bannerAdView.addView(view);
        // The size reaches the view before the listener hears of the load.
        bannerAdView.notifyAdSizeLoaded(gfpBannerAdSize);
        if (listener != null) {
            listener.onAdLoaded(bannerAdView);
        }
    }

    @Override
    public void onAdMetaChanged(GfpBannerAdAdapter adapter, Map<String, String> map) {
        bannerAdView.notifyAdReward(map);
        if (listener != null) {
            listener.onAdMetaChanged(map);
        }
    }

    @Override
    public void onAdMuted(GfpBannerAdAdapter adapter) {
        bannerAdView.notifyAdImpression();
        if (listener != null) {
            listener.onAdMuted();
        }
    }

    @Override
    public void onAdRendered(GfpBannerAdAdapter adapter) {
        bannerAdView.notifyAdClosed();
        if (listener != null) {
            listener.onAdRendered();
        }
    }

    @Override
    public void onAdSizeChanged(GfpBannerAdAdapter adapter, GfpBannerAdSize gfpBannerAdSize) {
        bannerAdView.notifyAdResized(gfpBannerAdSize);
        if (listener != null) {
            listener.onBannerSizeChanged(gfpBannerAdSize);
        }
    }

    @Override
    public void onLoadError(GfpBannerAdAdapter adapter, GfpError error) {
        if (listener != null) {
            listener.onAdLoadFailed(error);
        }
    }

    @Override
    public void onStartError(GfpBannerAdAdapter adapter, GfpError error) {
        bannerAdView.notifyAdError(error);
        if (listener != null) {
            listener.onAdError(error);
        }
    }
}
