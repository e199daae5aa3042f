/*
 * Banner ad type with a callback that receives the loaded banner view.
 */
package com.naver.gfpsdk;

public interface GfpBannerAd extends GfpAd {

    interface OnBannerAdViewLoadedListener {
        void onBannerAdViewLoaded(GfpBannerAdView adView);
    }
}
