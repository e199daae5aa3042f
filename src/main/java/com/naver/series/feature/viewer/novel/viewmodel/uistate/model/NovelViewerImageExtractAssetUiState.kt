/*
 * Pairs the thumbnail and background URL strings of one extract asset with the font color info for
 * that asset.
 */
package com.naver.series.feature.viewer.novel.viewmodel.uistate.model

import com.naver.series.domain.model.viewer.novel.extract.NovelViewerImageExtractFontColorInfo

data class NovelViewerImageExtractAssetUiState(
    val thumbnailUrl: String,
    val backgroundUrl: String,
    val fontColorInfo: NovelViewerImageExtractFontColorInfo
)
