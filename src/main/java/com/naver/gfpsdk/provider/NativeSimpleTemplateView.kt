package com.naver.gfpsdk.provider

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.naver.gfpsdk.GfpNativeAdView
import kotlin.jvm.JvmOverloads

/**
 * A template whose height follows a fixed ratio taken from its base size in dp.
 */
abstract class NativeSimpleTemplateView @JvmOverloads protected constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NativeTemplateView(context, attrs, defStyleAttr) {

    /**
     * Bind and get clickable assets from NativeAssetProvider.
     *
     * @param nativeAdView         GfpNativeAdView to bind.
     * @param nativeAssetProvider  NativeAssetProvider for binding assets.
     * @param isDarkMode           The On-device dark mode condition.
     * @return Collection of clickable views.
     */
    abstract fun bindAndGetClickableViews(
        nativeAdView: GfpNativeAdView,
        nativeAssetProvider: NativeAssetProvider,
        isDarkMode: Boolean
    ): Map<String, View?>

    /**
     * The ratio is width over height. For example, a 320 by 100 dp base gives 3.2.
     */
    override val aspectRatio: Float
        get() = baseWidthInDp / baseHeightInDp
}
