/*
 * Registers exactly one line-height option, the constant 180 supplier, when LoadBlock configures a
 * load.
 */
package com.naver.series.viewer.ui.novel

import viewerconfig.LineHeightsConfiguration

internal object LineHeightsConfigurer : (LineHeightsConfiguration) -> Unit {
    override fun invoke(lineHeightsConfiguration: LineHeightsConfiguration) {
        lineHeightsConfiguration.lineHeight(LineHeightPercent180)
    }
}
