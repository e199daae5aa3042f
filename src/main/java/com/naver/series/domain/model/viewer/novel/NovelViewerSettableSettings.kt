/*
 * Groups the step lists for font size, line spacing and both paddings; star projections let each
 * list hold any element type.
 */
package com.naver.series.domain.model.viewer.novel

data class NovelViewerSettableSettings(
    val fontScales: NovelViewerSettableScales<*>,
    val lineSpaceScales: NovelViewerSettableScales<*>,
    val horizontalPaddings: NovelViewerSettableScales<*>,
    val verticalPaddings: NovelViewerSettableScales<*>
)
