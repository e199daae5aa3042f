/*
 * Maps an image extract asset to its UI state, turning the raw font color into one of two color
 * presets.
 */
package com.naver.series.feature.viewer.novel.extension

import com.naver.series.domain.model.viewer.novel.extract.NovelViewerImageExtractAsset
import com.naver.series.domain.model.viewer.novel.extract.NovelViewerImageExtractFontColorInfo
import com.naver.series.feature.viewer.novel.viewmodel.uistate.model.NovelViewerImageExtractAssetUiState

fun NovelViewerImageExtractAsset.toUiState() = NovelViewerImageExtractAssetUiState(
    thumbnailUrl = thumbnailUrl,
    backgroundUrl = backgroundUrl,
    fontColorInfo = if (fontColor == NovelViewerImageExtractFontColorInfo.ON_DARK.bodyTextColor) {
        NovelViewerImageExtractFontColorInfo.ON_DARK
    } else {
        // Any color other than the ON_DARK body text color, including an unmatched value, falls
        // back to ON_LIGHT.
        NovelViewerImageExtractFontColorInfo.ON_LIGHT
    }
)
