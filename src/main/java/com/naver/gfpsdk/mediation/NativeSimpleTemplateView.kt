/*
 * Template view for simple native ads that starts in FIT resize mode and reports its aspect ratio
 * as base width divided by base height.
 */
package com.naver.gfpsdk.mediation

import android.content.Context
import android.util.AttributeSet
import com.naver.gfpsdk.GfpNativeAdView

abstract class NativeSimpleTemplateView @JvmOverloads protected constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NativeTemplateView(context, attrs, defStyleAttr) {
    init {
        resizeMode = ResizeMode.FIT
    }

    abstract fun bind(
        nativeAdView: GfpNativeAdView,
        nativeAssetProvider: NativeAssetProvider,
        isDarkMode: Boolean
    )

    /**
     * Both values are converted to Float so the fraction is kept: 320 by 100 dp gives 3.2, where
     * integer division would give 3.
     */
    override val aspectRatio get() = baseWidthInDp.toFloat() / baseHeightInDp.toFloat()
}
