/*
 * Holds one immutable pair of Float values: a text size and a line height.
 */
package com.naver.series.domain.model.viewer.novel.extract

data class NovelViewerImageExtractFontScaleInfo(
    val textSize: Float,
    val lineHeight: Float,
)
