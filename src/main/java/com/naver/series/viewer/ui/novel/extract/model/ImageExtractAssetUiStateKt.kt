/*
 * Converts a domain extract asset into its UI state by copying its URLs and choosing a colour set.
 */
@file:JvmName("ImageExtractAssetUiStateKt")

package com.naver.series.viewer.ui.novel.extract.model

import com.naver.series.domain.model.viewer.extract.ImageExtractAsset

fun ImageExtractAsset.mapToUiState(): ImageExtractAssetUiState {
    return ImageExtractAssetUiState(
        thumbnailUrl = thumbnailUrl,
        backgroundUrl = backgroundUrl,
        fontColorInfo = if (fontColor == FontColorInfo.ON_DARK.bodyTextColor) {
            FontColorInfo.ON_DARK
        } else {
            FontColorInfo.ON_LIGHT
        }
    )
}
