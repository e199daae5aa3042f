/*
 * Font scale of 1.1, registered as the medium size by FontSizesConfigurer.
 */
package com.naver.series.viewer.ui.novel

internal object FontScaleMedium : () -> Float {
    override fun invoke(): Float = 1.1f
}
