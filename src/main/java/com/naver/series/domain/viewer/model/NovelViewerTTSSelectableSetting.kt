/*
 * Pairs the voice options and speed options offered for text-to-speech selection.
 */
package com.naver.series.domain.viewer.model

data class NovelViewerTTSSelectableSetting(
    val voiceList: List<NovelViewerTTSVoice>,
    val speedList: List<NovelViewerTTSSpeed>
)
