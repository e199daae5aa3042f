/*
 * Groups the settable scale ranges for font size, line spacing, and horizontal and vertical
 * padding.
 */
package com.naver.series.domain.viewer.model

data class NovelViewerSettableSettings(
    val fontScales: NovelViewerSettableScales<Float>,
    val lineSpaceScales: NovelViewerSettableScales<Float>,
    val horizontalPaddings: NovelViewerSettableScales<Int>,
    val verticalPaddings: NovelViewerSettableScales<Int>
)
