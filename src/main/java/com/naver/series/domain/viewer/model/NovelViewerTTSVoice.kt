/*
 * Immutable value holding three strings, with data-class equality over all three.
 */
package com.naver.series.domain.viewer.model

data class NovelViewerTTSVoice(
    val engine: String,
    val key: String,
    val displayName: String,
)
