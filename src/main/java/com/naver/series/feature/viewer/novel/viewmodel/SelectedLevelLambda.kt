/*
 * Finds the one-based position of the chosen setting value among the settable scales, or returns
 * null when the value is absent.
 */
package com.naver.series.feature.viewer.novel.viewmodel

import com.naver.series.domain.model.viewer.novel.NovelViewerSelectedSettings
import com.naver.series.domain.model.viewer.novel.NovelViewerSettableScales

private fun selectedLevel(
    scales: NovelViewerSettableScales<Any>,
    settings: NovelViewerSelectedSettings,
    selector: NovelViewerSelectedSettings.() -> Any?,
): Int? {
    val index = scales.scales.indexOfFirst {
        // The selector runs against settings once for each scale checked, and the comparison uses
        // equals.
        it == settings.let(selector)
    }
    return if (index < 0) {
        null
    } else {
        // Example: a match at index 2 returns level 3, while indexOfFirst returning -1 yields
        // null.
        index + 1
    }
}
