/*
 * Bundles the settings for rendering a media extension: the resolved theme, optional rich media
 * options, a max height provider, the extended bottom background height, an optional background
 * view callback and free-form local extras.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.widget.FrameLayout
import com.naver.gfpsdk.GfpNativeSimpleAdOptions
import com.naver.gfpsdk.ResolvedTheme

data class MediaExtensionRenderingOptions(
    val resolvedTheme: ResolvedTheme,
    val richMediaRenderingOptions: RichMediaRenderingOptions? = null,
    val maxHeightProvider: GfpNativeSimpleAdOptions.MaxHeightProvider = GfpNativeSimpleAdOptions.defaultMaxHeightProvider,
    val extendedBottomBackgroundHeight: Int,
    val internalBackgroundViewProvider: ((String, FrameLayout) -> Unit)? = null,
    val localExtras: Map<String, Any> = emptyMap()
) {
    companion object {
        const val SPECIAL_DA_GRADIENT_HEIGHT_KEY = "specialDAGradientHeight"
        const val USE_BOTTOM_GRADIENT_KEY = "useBottomGradient"
    }
}
