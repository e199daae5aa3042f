/*
 * Receives banner ad callbacks and only logs them under the AD tag, with the ad unit id and user
 * parameters. It changes no viewer state, and a null ad puts null in the message instead of
 * failing.
 */
package com.naver.series.viewer.novel

import com.naver.gfpsdk.BannerAdListener
import com.naver.gfpsdk.GfpAd
import com.naver.gfpsdk.GfpNativeAd
import com.naver.gfpsdk.model.GfpError
import timber.log.Timber

internal class NovelViewerBannerAdListener: BannerAdListener {
    override fun onAdLoaded(adView: GfpAd?) {
        Timber.tag("AD").d("onAdLoaded(${adView?.adParam?.adUnitId}). params=${adView?.adParam?.userParam}")
    }

    override fun onAdLoaded(nativeAdView: GfpNativeAd?) {
        Timber.tag("AD").d("onAdLoaded(${nativeAdView?.adParam?.adUnitId}). params=${nativeAdView?.adParam?.userParam}")
    }

    override fun onAdClicked(adView: GfpAd?) {
        Timber.tag("AD").d("onAdClicked(${adView?.adParam?.adUnitId}). params=${adView?.adParam?.userParam}")
    }

    /**
     * The error itself is left out of the log; only the ad unit and parameters are written.
     */
    override fun onError(adView: GfpAd?, adError: GfpError?) {
        Timber.tag("AD").d("onError(${adView?.adParam?.adUnitId}). params=${adView?.adParam?.userParam}")
    }

    override fun onAdImpression(adView: GfpAd?) {
        Timber.tag("AD").d("onAdImpression(${adView?.adParam?.adUnitId}). params=${adView?.adParam?.userParam}")
    }
}
