package com.naver.series.viewer.ui.novel.extract.model

import android.net.Uri

/**
 * Holds the editor's render inputs: canvas size, background URI, an optional colour set, the font
 * index and the font scale.
 */
data class ImageExtractEditorUiState(
    val sizeInfo: ExtractImageSizeInfo,
    val backgroundUri: Uri,
    val fontColorInfo: FontColorInfo?,
    val fontFamilyIndex: Int,
    val fontScaleInfo: FontScaleInfo
)
