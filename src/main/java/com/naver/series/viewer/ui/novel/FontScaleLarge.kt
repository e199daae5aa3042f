/*
 * Font scale of 1.2, registered as the large size by FontSizesConfigurer.
 */
package com.naver.series.viewer.ui.novel

internal object FontScaleLarge : () -> Float {
    override fun invoke(): Float = 1.2f
}
