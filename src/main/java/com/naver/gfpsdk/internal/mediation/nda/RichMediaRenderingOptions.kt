/*
 * Holds background color and alpha values plus callbacks that rendering code invokes to adjust
 * background margins, alpha, shadow radius and bottom gradient alpha, with a minimum height
 * provider.
 */
package com.naver.gfpsdk.internal.mediation.nda

import com.naver.gfpsdk.GfpNativeSimpleAdOptions

data class RichMediaRenderingOptions(
    val updateBackgroundMargins: (start: Int, top: Int, end: Int, bottom: Int, cornerRadius: Int?, strokeWidth: Int?) -> Unit,
    val updateBackgroundAlpha: (defaultAlpha: Float, darkThemeAlpha: Float) -> Unit,
    val updateBackgroundShadowRadius: (Float) -> Unit,
    val ndaBackgroundColor: Int?,
    val ndaBackgroundAlpha: Float,
    val minHeightProvider: GfpNativeSimpleAdOptions.MinHeightProvider,
    val updateBottomGradientAlpha: (defaultBottomGradientAlpha: Float?) -> Unit,
)
