/*
 * Bundles the callbacks a rich media renderer calls to adjust its host's background margins, alpha
 * and shadow radius, plus fixed background and minimum-height values.
 */
package com.naver.gfpsdk.internal.provider

data class RichMediaRenderingOptions(
    val updateBackgroundMargins: (
        backgroundColor: Int,
        backgroundAlpha: Int,
        topPxMargin: Int,
        bottomPxMargin: Int,
        radiusPx: Int
    ) -> Boolean,
    val updateBackgroundAlpha: (backgroundAlpha: Float) -> Boolean,
    val updateBackgroundShadowRadius: (radiusPx: Float) -> Boolean,
    val ndaBackgroundColor: Int,
    val ndaBackgroundAlpha: Float,
    val minHeightInBottomAlign: Int,
)
