package com.naver.gfpsdk;

/**
 * The GfpInterstitialAd represents an interstitial ad which can be shown at specific
 * points within an app.
 */
public abstract class GfpInterstitialAd implements GfpAd {

}
