/*
 * Fills a FontSizesConfiguration with five size steps, mapping extraLarge, large, medium, normal
 * and small to the scale suppliers 1.4, 1.2, 1.1, 1.0 and 1.0.
 */
package com.naver.series.viewer.ui.novel

import viewerconfig.FontSizesConfiguration

internal object FontSizesConfigurer : (FontSizesConfiguration) -> Unit {
    override fun invoke(fontSizesConfiguration: FontSizesConfiguration) {
        fontSizesConfiguration.extraLarge(FontScaleXLarge)
        fontSizesConfiguration.large(FontScaleLarge)
        fontSizesConfiguration.medium(FontScaleMedium)
        fontSizesConfiguration.normal(FontScaleNormal)
        fontSizesConfiguration.small(FontScaleSmall)
    }
}
