/*
 * Holds the image-extract settings as the screen shows them, including an optional user-picked
 * background and the chosen size layout.
 */
package com.naver.series.feature.viewer.novel.viewmodel.uistate.model

import android.net.Uri

data class ImageExtractSettingsUiState(
    val useUserImage: Boolean,
    val userBackgroundUri: Uri?,
    val backgroundImageIndex: Int,
    val fontFamilyIndex: Int,
    val fontScaleLevel: Int,
    val sizeInfo: NovelViewerImageExtractSizeInfo
)
