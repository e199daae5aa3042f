/*
 * Bundles prebuilt StaticLayouts for title, dot, volume, author and body text, with the measured
 * heights of the info and body blocks.
 */
package com.naver.series.viewer.ui.novel.extract.model

import android.text.StaticLayout

data class TextLayoutInfo(
    val titleLayout: StaticLayout,
    val dotLayout: StaticLayout,
    val volumeInfoLayout: StaticLayout,
    val authorInfoLayout: StaticLayout,
    val infoLayoutHeight: Float,
    val bodyLayout: StaticLayout,
    val bodyLayoutHeight: Float
)
