/*
 * Holds a numeric speech-speed value alongside the label used to display it.
 */
package com.naver.series.domain.viewer.model

data class NovelViewerTTSSpeed(
    val value: Float,
    val displayName: String
)
