package com.naver.series.core.preference.viewer

/**
 * Stored choices of the novel viewer's image extract screen.
 */
interface ImageExtractPreference {
    var backgroundImageIndex: Int
    var fontFamilyIndex: Int
    var fontScaleLevel: Int
    var sizeInfoIndex: Int
}
