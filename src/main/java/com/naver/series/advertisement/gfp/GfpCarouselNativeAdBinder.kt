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
    // Inflated without attaching. The caller decides where the returned view goes.
    val binding = LayoutGfpCarouselNativeAdBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )

    val adView: GfpNativeAdView = binding.root.apply {
        setAssetsContainer(binding.assetsContainer)
        setCallToActionView(binding.gfpCarouselCta)
        setMediaView(binding.media)
    }

    // A null or blank label keeps the layout's default button text.
    nativeAd.callToAction?.takeIf(String::isNotBlank)?.let(binding.gfpCarouselCta::setText)

    // The CTA button serves as both the header ad view and the ad-mark container.
    bindNativeAdAssets(
        adView = adView,
        nativeAdHeader = binding.gfpNativeAd,
        nativeAd = nativeAd,
        headerAdView = binding.gfpCarouselCta,
        adMarkViewContainer = binding.gfpCarouselCta
    )

    val ctaShowInterestUpdater = binding.gfpCarouselCta.createShowInterestUpdater(
        callToActionOption = nativeAd.callToActionWithOption
    )

    return BoundNativeAd(adView, ctaShowInterestUpdater)
}
