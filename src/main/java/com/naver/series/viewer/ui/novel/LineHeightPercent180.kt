/*
 * Supplies the constant line-height value 180 that LineHeightsConfigurer registers.
 */
package com.naver.series.viewer.ui.novel

internal object LineHeightPercent180 : () -> Int {
    override fun invoke(): Int = 180
}
