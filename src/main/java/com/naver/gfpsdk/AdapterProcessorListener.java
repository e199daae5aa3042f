/*
 * Callbacks from an attached AdapterStrategy. Load success and load failure must be implemented,
 * while rendering, progress, click, error, impression, meta, mute, expandable and size events
 * default to doing nothing.
 */
package com.naver.gfpsdk;

import androidx.annotation.NonNull;

import java.util.Map;

interface AdapterProcessorListener {
    void onAdLoaded(@NonNull GfpAd gfpAd);

    void onAdLoadFailed(@NonNull GfpError gfpError);

    default void onAdRendered(){

    }

    default void onAdProgress(final int progress) {
    }

    default void onAdClicked() {
    }

    default void onAdError(@NonNull GfpError error) {
    }

    default void onAdImpression() {
    }

    default void onAdMetaChanged(@NonNull Map<String, String> meta) {
    }

    default void onAdMuted() {
    }

    default void onExpandableAdEvent(@NonNull ExpandableAdEvent expandableAdEvent) {
    }

    default void onBannerSizeChanged(@NonNull GfpBannerAdSize size) {
    }
}
