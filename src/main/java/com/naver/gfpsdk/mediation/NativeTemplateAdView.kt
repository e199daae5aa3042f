/*
 * Contract for a template ad view, made by its Factory from a Context. It binds assets into a
 * GfpNativeAdView and is told when the user's shown interest changes, and both calls take the same
 * RenderingOptions of visual key, media data and dark mode.
 */
package com.naver.gfpsdk.mediation

import android.content.Context
import com.naver.gfpsdk.GfpMediaData
import com.naver.gfpsdk.GfpNativeAdView

interface NativeTemplateAdView {
    fun bind(
        nativeAdView: GfpNativeAdView,
        nativeAssetProvider: NativeAssetProvider,
        renderingOptions: RenderingOptions
    )

    fun onUserShowInterestChanged(
        showInterest: Boolean,
        nativeAssetProvider: NativeAssetProvider,
        renderingOptions: RenderingOptions
    )

    data class RenderingOptions(
        val visualKey: String?,
        val mediaData: GfpMediaData,
        val isDarkMode: Boolean
    )

    interface Factory {
        fun create(context: Context): NativeTemplateAdView
    }
}
