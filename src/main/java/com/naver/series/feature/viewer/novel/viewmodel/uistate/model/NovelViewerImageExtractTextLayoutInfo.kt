/*
 * Holds the prebuilt StaticLayouts for each text block of an extracted image, with the measured
 * heights of the info and body areas.
 */
package com.naver.series.feature.viewer.novel.viewmodel.uistate.model

import android.text.StaticLayout

data class NovelViewerImageExtractTextLayoutInfo(
    val titleLayout: StaticLayout,
    val dotLayout: StaticLayout,
    val volumeInfoLayout: StaticLayout,
    val authorInfoLayout: StaticLayout,
    val infoLayoutHeight: Float,
    val bodyLayout: StaticLayout,
    val bodyLayoutHeight: Float,
)
