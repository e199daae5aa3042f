/*
 * Immutable set of comic viewer display and input preferences; only transitionType and
 * touchSection may be null, the rest always carry a value.
 */
package com.naver.series.domain.model.viewer

data class ComicViewerSettings(
    val useSystemBrightness: Boolean,
    val brightness: Float,
    val useVolumeMove: Boolean,
    val useNightMode: Boolean,
    val screenOrientation: Int,
    val previewComment: Boolean,
    val transitionType: Int?,
    val splitPagesInLandscape: Boolean,
    val touchSection: Int?,
    val splitPagesWhenUnfolded: Boolean,
    val optimalWidth: Boolean
)
