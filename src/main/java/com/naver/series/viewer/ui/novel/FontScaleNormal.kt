/*
 * Font scale of 1.0, registered as the normal size by FontSizesConfigurer.
 */
package com.naver.series.viewer.ui.novel

internal object FontScaleNormal : () -> Float {
    override fun invoke(): Float = 1.0f
}
