/*
 * Callbacks let rich media change background margins and alpha, each returning a Boolean,
 * alongside the NDA background color and alpha and a pixel minimum height.
 */
package com.naver.gfpsdk.provider

import androidx.annotation.ColorInt
import androidx.annotation.Px

internal data class RichMediaParam(
    val updateBackgroundMargins: (marginStart: Int, marginTop: Int, marginEnd: Int, marginBottom: Int) -> Boolean,
    val updateBackgroundAlpha: (alpha: Float) -> Boolean,
    @ColorInt val ndaBackgroundColor: Int,
    val ndaBackgroundAlpha: Float,
    @Px val minHeightInBottomAlign: Int,
)
