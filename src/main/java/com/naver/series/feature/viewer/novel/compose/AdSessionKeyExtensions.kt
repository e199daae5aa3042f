/*
 * Reads the ad section's contentsNo and volumeNo entries as integers, giving a pair, or null if
 * either is absent or not numeric.
 */
package com.naver.series.feature.viewer.novel.compose

import com.naver.series.feature.viewer.common.end.model.EndViewSectionUiState

internal fun EndViewSectionUiState.AdSection.toSessionKeyPair(): Pair<Int, Int>? {
    val contentId = data["contentsNo"]
        ?.toString()?.toIntOrNull()
        ?: return null
    val productNo = data["volumeNo"]
        ?.toString()?.toIntOrNull()
        ?: return null
    return contentId to productNo
}
