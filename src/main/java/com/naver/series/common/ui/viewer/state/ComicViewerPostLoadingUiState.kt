/*
 * Bundles a comic viewer type, a reading start position and a target volume number into one
 * immutable value.
 */
package com.naver.series.common.ui.viewer.state

import com.naver.series.domain.model.viewer.ComicViewerType
import com.naver.series.domain.model.viewer.common.ComicReadingStartPosition

data class ComicViewerPostLoadingUiState(
    val viewerType: ComicViewerType,
    val readingStartPosition: ComicReadingStartPosition,
    val targetVolumeNo: Int
)
