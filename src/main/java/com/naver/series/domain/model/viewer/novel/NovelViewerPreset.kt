/*
 * Bundles of viewer settings, each fixing one font family and four level values, so choosing a
 * preset sets font, size, line spacing and padding together.
 */
package com.naver.series.domain.model.viewer.novel

enum class NovelViewerPreset(
    val novelViewerFontFamilyType: NovelViewerFontFamilyType,
    val fontScaleLevel: Int,
    val lineSpaceLevel: Int,
    val verticalPaddingLevel: Int,
    val horizontalPaddingLevel: Int
) {
    /**
     * Smallest font scale 4 and tightest line spacing 2.
     */
    SMALL(
        novelViewerFontFamilyType = NovelViewerFontFamilyType.NANUM_GOTHIC,
        fontScaleLevel = 4,
        lineSpaceLevel = 2,
        verticalPaddingLevel = 1,
        horizontalPaddingLevel = 1
    ),
    /**
     * Keeps SMALL's padding of 1 but raises font scale to 6.
     */
    DEFAULT(
        novelViewerFontFamilyType = NovelViewerFontFamilyType.BONE_GOTHIC,
        fontScaleLevel = 6,
        lineSpaceLevel = 4,
        verticalPaddingLevel = 1,
        horizontalPaddingLevel = 1
    ),
    /**
     * Raises both paddings to 4, and font scale to 12.
     */
    LARGE(
        novelViewerFontFamilyType = NovelViewerFontFamilyType.MARU_BURI,
        fontScaleLevel = 12,
        lineSpaceLevel = 5,
        verticalPaddingLevel = 4,
        horizontalPaddingLevel = 4
    )
}
