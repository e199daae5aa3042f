/*
 * Pairs the optimal-width setting with the current viewer type, with the Boolean first and the
 * type second.
 */
package com.naver.series.feature.viewer.comic.ui.setting

import com.naver.series.domain.model.viewer.ComicViewerType

internal suspend fun optimalWidthPair(
  optimalWidth: Boolean,
  viewerType: ComicViewerType
): Pair<Boolean, ComicViewerType> = Pair<Boolean, ComicViewerType>(optimalWidth, viewerType)
