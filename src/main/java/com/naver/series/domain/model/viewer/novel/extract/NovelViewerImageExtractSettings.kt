/*
 * Groups four Int choices, three indexes and one scale level, into a single value.
 */
package com.naver.series.domain.model.viewer.novel.extract

data class NovelViewerImageExtractSettings(
    val backgroundImageIndex: Int,
    val fontFamilyIndex: Int,
    val fontScaleLevel: Int,
    val sizeInfoIndex: Int,
)
