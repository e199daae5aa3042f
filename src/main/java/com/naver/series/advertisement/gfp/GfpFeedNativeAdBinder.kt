/*
 * Inflates the feed native ad layout and sizes its media view from the ad's aspect ratio. It
 * registers the media view and CTA container with the GfpNativeAdView and binds the header assets.
 * It returns a CTA updater that tints the container background, the label and the icon.
 */
package com.naver.series.advertisement.gfp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.naver.gfpsdk.GfpNativeAd
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.series.advertisement.databinding.LayoutGfpNativeFeedAdBinding

@JvmSynthetic
internal fun bindFeedNativeAd(
    parent: ViewGroup,
    nativeAd: GfpNativeAd
): BoundNativeAd {
    val binding = LayoutGfpNativeFeedAdBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
    val adView: GfpNativeAdView = binding.root

    // Only a finite ratio above zero is applied; NaN, infinity or zero leave the layout's own
    // media size unchanged.
    nativeAd.mediaData.aspectRatio.toFloat()
        .takeIf { it.isFinite() && it > 0F }
        ?.let { mediaAspectRatio: Float ->
            binding.media.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // The H prefix makes the height follow from the width. For example, ratio 1.5
                // gives "H,1.5:1", so media 300 px wide becomes 200 px tall.
                dimensionRatio = "H," + mediaAspectRatio + ":1"
            }
        }

    adView.mediaView = binding.media
    // The whole container is the clickable CTA, while cta only shows the label text.
    adView.callToActionView = binding.ctaContainer

    nativeAd.callToAction?.takeIf(String::isNotBlank)?.let(binding.cta::setText)

    bindNativeAdAssets(
        nativeAdView = adView,
        binding = binding.nativeAdHeader,
        nativeAd = nativeAd,
        callToActionView = binding.ctaContainer,
        callToActionTextView = binding.cta
    )

    adView.assetsContainer = binding.assets

    val ctaShowInterestUpdater = binding.cta.createShowInterestUpdater(
        callToActionOption = nativeAd.callToActionWithOption,
        iconView = binding.ctaIcon,
        backgroundView = binding.ctaContainer
    )

    return BoundNativeAd(adView, ctaShowInterestUpdater)
}
