/*
 * Defines three fixed viewer presets, each pairing a font family with levels for font scale, line
 * spacing and vertical and horizontal padding.
 */
package com.naver.series.viewer.ui.novel.model

import com.naver.series.domain.viewer.model.NovelViewerFontFamilyType

/**
 * Font scale rises from 4 (SMALL) to 6 (DEFAULT) to 12 (LARGE); only LARGE sets its padding levels
 * above 1, using 4 for both axes.
 */
enum class NovelViewerPreset(
    val novelViewerFontFamilyType: NovelViewerFontFamilyType,
    val fontScaleLevel: Int,
    val lineSpaceLevel: Int,
    val verticalPaddingLevel: Int,
    val horizontalPaddingLevel: Int
) {
    SMALL(
        novelViewerFontFamilyType = NovelViewerFontFamilyType.NANUM_GOTHIC,
        fontScaleLevel = 4,
        lineSpaceLevel = 2,
        verticalPaddingLevel = 1,
        horizontalPaddingLevel = 1
    ),
    DEFAULT(
        novelViewerFontFamilyType = NovelViewerFontFamilyType.BONE_GOTHIC,
        fontScaleLevel = 6,
        lineSpaceLevel = 4,
        verticalPaddingLevel = 1,
        horizontalPaddingLevel = 1
    ),
    LARGE(
        novelViewerFontFamilyType = NovelViewerFontFamilyType.MARU_BURI,
        fontScaleLevel = 12,
        lineSpaceLevel = 5,
        verticalPaddingLevel = 4,
        horizontalPaddingLevel = 4
    )
}
