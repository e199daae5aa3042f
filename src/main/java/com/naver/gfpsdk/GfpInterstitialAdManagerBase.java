/*
 * Interstitial ad base that takes its ad call id and response info from the mediator and passes
 * lifecycle events to an optional listener. Load results are also recorded: notifyAdLoaded and
 * notifyFailedToLoad set loadStat, plus the error on failure, under the instance lock before
 * calling the listener. The show, dismiss, click and show-failure notifications only call the
 * listener.
 */
package com.naver.gfpsdk;

import com.naver.ads.NasLogger;

/**
 * The GfpInterstitialAd represents an interstitial ad which can be shown at specific
 * points within an app.
 */
public class GfpInterstitialAdManagerBase extends GfpInterstitialAd {

    private static final String LOG_TAG = GfpInterstitialAdManagerBase.class.getSimpleName();

    /**
     * Each notify method skips the callback when this is null.
     */
    InterstitialAdListener adListener;
    InterstitialAdMediator mediator;
    GfpError error;
    GfpAd.LoadStat loadStat;
    long loadTimeMillis;

    @Override
    public String getAdCallId() {
        // Null while no mediator is set; getResponseInfo follows the same rule.
        return mediator != null ? mediator.getAdCallId() : null;
    }

    @Override
    public GfpResponseInfo getResponseInfo() {
        return mediator != null ? mediator.getResponseInfo() : null;
    }

    void notifyAdShown() {
        if (adListener != null) {
            adListener.onAdShown(this);
        }
    }

    void notifyAdDismissed() {
        if (adListener != null) {
            adListener.onAdDismissed(this);
        }
    }

    void notifyAdClicked() {
        if (adListener != null) {
            adListener.onAdClicked(this);
        }
    }

    /**
     * Load and show failures both reach onError; only a load failure records loadStat and error.
     */
    synchronized void notifyFailedToLoad(GfpError adError) {
        loadStat = GfpAd.LoadStat.ERROR;
        error = adError;
        NasLogger.w(LOG_TAG, "failedToLoad: code[%d] subCode[%s] message[%s]", adError.getErrorCode(), adError.getErrorSubCode(), adError.getErrorMessage());
        if (adListener != null) {
            adListener.onError(this, adError);
        }
    }

    void notifyFailedToShow(GfpError adError) {
        NasLogger.w(LOG_TAG, "failedToShow: code[%d] subCode[%s] message[%s]", adError.getErrorCode(), adError.getErrorSubCode(), adError.getErrorMessage());
        if (adListener != null) {
            adListener.onError(this, adError);
        }
    }

    long getLoadTimeMillis() {
        return loadTimeMillis;
    }

    synchronized void notifyAdLoaded() {
        loadStat = LoadStat.LOADED;
        if (adListener != null) {
            adListener.onAdLoaded(this);
        }
    }


}
