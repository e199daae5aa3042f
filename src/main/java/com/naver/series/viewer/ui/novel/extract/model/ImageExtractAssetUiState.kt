/*
 * Holds the thumbnail URL, the background URL and the text colours chosen for them.
 */
package com.naver.series.viewer.ui.novel.extract.model

data class ImageExtractAssetUiState(
    val thumbnailUrl: String,
    val backgroundUrl: String,
    val fontColorInfo: FontColorInfo
)
