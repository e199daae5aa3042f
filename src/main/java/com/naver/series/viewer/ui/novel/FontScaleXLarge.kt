/*
 * Font scale of 1.4, registered as the extra-large size by FontSizesConfigurer.
 */
package com.naver.series.viewer.ui.novel

internal object FontScaleXLarge : () -> Float {
    override fun invoke(): Float = 1.4f
}
