/*
 * Base callback for video ad events whose methods all do nothing, so a subclass overrides only the
 * events it handles.
 */
package com.naver.gfpsdk;

public class VideoAdListener {

    public void onAdRequested(GfpVideoAd ad) {
    }

    public void onAdCompleted(GfpVideoAd ad) {
    }

    public void onAdStarted(GfpVideoAd ad) {
    }

    public void onAdLoaded(GfpVideoAd ad) {
    }

    public void onAdError(GfpVideoAd ad, GfpError error) {
    }

    public void onAdEvent(GfpVideoAd ad) {
    }

    public void onAdReleased(GfpVideoAd ad) {
    }
}
