/*
 * Groups the adjustable scale lists for font size, line spacing, and horizontal and vertical
 * padding.
 */
package com.naver.series.viewer.domain.model

data class NovelViewerSettableSettings(
    val fontScales: SettableScales<Float>,
    val lineSpaceScales: SettableScales<Float>,
    val horizontalPaddings: SettableScales<Int>,
    val verticalPaddings: SettableScales<Int>
)
