/*
 * Font scale for the small size; returns 1.0, the same as FontScaleNormal.
 */
package com.naver.series.viewer.ui.novel

internal object FontScaleSmall : () -> Float {
    override fun invoke(): Float = 1.0f
}
