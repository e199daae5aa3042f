/*
 * Inflates the carousel native ad layout and registers its assets container, CTA and media views
 * with the GfpNativeAdView. It then binds the header assets and builds the CTA color updater.
 */
package com.naver.series.advertisement.gfp

import android.view.LayoutInflater
import android.view.ViewGroup
import com.naver.gfpsdk.GfpNativeAd
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.series.advertisement.databinding.LayoutGfpCarouselNativeAdBinding

@JvmSynthetic
internal fun bindCarouselNativeAd(
    parent: ViewGroup,
    nativeAd: GfpNativeAd
): BoundNativeAd {
    // The view is inflated without being attached; the caller places the returned view.
    val binding = LayoutGfpCarouselNativeAdBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )

    val adView: GfpNativeAdView = binding.root.apply {
        assetsContainer = binding.assetsContainer
        callToActionView = binding.cta
        mediaView = binding.media
    }

    // The text is replaced only when the ad supplies a non-blank label; otherwise the layout's own
    // CTA text stays.
    nativeAd.callToAction?.takeIf(String::isNotBlank)?.let(binding.cta::setText)

    // The CTA button serves as both the call-to-action view and its text view.
    bindNativeAdAssets(
        nativeAdView = adView,
        binding = binding.nativeAdHeader,
        nativeAd = nativeAd,
        callToActionView = binding.cta,
        callToActionTextView = binding.cta
    )

    // The defaults apply here: there is no icon to tint, and the CTA button itself is the
    // background that gets tinted.
    val ctaShowInterestUpdater = binding.cta.createShowInterestUpdater(
        callToActionOption = nativeAd.callToActionWithOption
    )

    return BoundNativeAd(adView, ctaShowInterestUpdater)
}
