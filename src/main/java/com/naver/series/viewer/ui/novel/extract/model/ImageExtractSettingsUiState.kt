package com.naver.series.viewer.ui.novel.extract.model

import android.net.Uri

/**
 * Holds the user's extract choices: the own-image flag and URI, the background, the font, the
 * scale level and the canvas size.
 */
data class ImageExtractSettingsUiState(
    val useUserImage: Boolean,
    val userBackgroundUri: Uri?,
    val backgroundImageIndex: Int,
    val fontFamilyIndex: Int,
    val fontScaleLevel: Int,
    val sizeInfo: ExtractImageSizeInfo,
)
