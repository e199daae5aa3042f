/*
 * Lists the step values from which the novel viewer's size and spacing settings are chosen.
 */
package com.naver.series.viewer.data.datasource.local

interface NovelViewerSettableDataset {
    val fontScales: FloatArray
    val lineSpaceScales: FloatArray
    val horizontalPaddings: IntArray
    val verticalPaddings: IntArray
}
