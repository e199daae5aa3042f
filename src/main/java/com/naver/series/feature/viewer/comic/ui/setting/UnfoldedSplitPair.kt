package com.naver.series.feature.viewer.comic.ui.setting

import com.naver.series.domain.model.viewer.ComicViewerType

/**
 * Pairs the split-pages setting with the current viewer type, with the Boolean first and the type
 * second.
 */
internal suspend fun unfoldedSplitPair(
  splitPages: Boolean,
  viewerType: ComicViewerType
): Pair<Boolean, ComicViewerType> = Pair<Boolean, ComicViewerType>(splitPages, viewerType)
