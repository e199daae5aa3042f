package com.naver.gfpsdk.internal.mediation

import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.GfpBannerAdOptions
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpNativeSimpleAdOptions
import com.naver.gfpsdk.UserShowInterestListener

/**
 * Data class that manages the mutable parameters for the unified ad.
 *
 * This class holds the banner, native, and native simple ad options, along with click handling and user interest listeners.
 */
data class UnifiedAdMutableParam @JvmOverloads constructor(
    val bannerAdOptions: GfpBannerAdOptions,
    val nativeAdOptions: GfpNativeAdOptions,
    val nativeSimpleAdOptions: GfpNativeSimpleAdOptions,
    val clickHandler: ClickHandler? = null,
    val userShowInterestListener: UserShowInterestListener? = null,
) {

    /**
     * Converts this [UnifiedAdMutableParam] to a [BannerAdMutableParam] by extracting the banner ad options.
     */
    val bannerAdMutableParam: BannerAdMutableParam
        get() = BannerAdMutableParam(
            bannerAdOptions,
            clickHandler,
            userShowInterestListener,
        )

    /**
     * Converts this [UnifiedAdMutableParam] to a [NativeAdMutableParam] by extracting the native ad options.
     */
    val nativeAdMutableParam: NativeAdMutableParam
        get() = NativeAdMutableParam(
            nativeAdOptions,
            clickHandler,
            userShowInterestListener,
        )

    /**
     * Converts this [UnifiedAdMutableParam] to a [NativeSimpleAdMutableParam] by extracting the native simple ad options.
     */
    val nativeSimpleAdMutableParam: NativeSimpleAdMutableParam
        get() = NativeSimpleAdMutableParam(
            nativeSimpleAdOptions,
            clickHandler,
            userShowInterestListener,
        )
}
