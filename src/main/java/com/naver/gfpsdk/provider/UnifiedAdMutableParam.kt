/*
 * Bundles the banner, native and native simple ad options with one optional S2S click handler, and
 * splits them into per-format params that each carry that same handler.
 */
package com.naver.gfpsdk.provider

import com.naver.gfpsdk.GfpBannerAdOptions
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpNativeSimpleAdOptions
import com.naver.gfpsdk.S2SClickHandler

internal data class UnifiedAdMutableParam @JvmOverloads constructor(
    val bannerAdOptions: GfpBannerAdOptions,
    val nativeAdOptions: GfpNativeAdOptions,
    val nativeSimpleAdOptions: GfpNativeSimpleAdOptions,
    val s2SClickHandler: S2SClickHandler? = null,
) {
    /**
     * These getters have no backing field, so every read builds a new param object.
     */
    val bannerAdMutableParam: BannerAdMutableParam
        get() = BannerAdMutableParam(bannerAdOptions, s2SClickHandler)
    val nativeAdMutableParam: NativeAdMutableParam
        get() = NativeAdMutableParam(nativeAdOptions, s2SClickHandler)
    val nativeSimpleAdMutableParam: NativeSimpleAdMutableParam
        get() = NativeSimpleAdMutableParam(nativeSimpleAdOptions, s2SClickHandler)
}
