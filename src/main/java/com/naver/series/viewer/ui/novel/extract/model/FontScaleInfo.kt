/*
 * Holds a text size together with its matching line height.
 */
package com.naver.series.viewer.ui.novel.extract.model

data class FontScaleInfo(
    val textSize: Float,
    val lineHeight: Float
)
