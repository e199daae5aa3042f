/*
 * Holds a speech speed and its display label.
 */
package com.naver.series.domain.model.viewer.novel.tts

data class NovelViewerTTSSpeed(val value: Float) {
    /**
     * The label uses one decimal place and the default locale, so 2f becomes "2.0x".
     */
    val label = "%.1fx".format(value)
}
