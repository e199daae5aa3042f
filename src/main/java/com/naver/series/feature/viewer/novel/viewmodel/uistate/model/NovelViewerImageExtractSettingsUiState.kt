/*
 * Converts between the screen's settings state and the domain settings model, turning the size
 * object into its position in NovelViewerImageExtractSizeInfo.ratios and back.
 */
package com.naver.series.feature.viewer.novel.viewmodel.uistate.model

import android.net.Uri
import com.naver.series.domain.model.viewer.novel.extract.NovelViewerImageExtractSettings

/**
 * The user-image flag and Uri are not carried over because the domain model has no fields for
 * them; an unlisted size becomes index 0.
 */
fun ImageExtractSettingsUiState.toImageExtractSettings(): NovelViewerImageExtractSettings {
    return NovelViewerImageExtractSettings(
        backgroundImageIndex = backgroundImageIndex,
        fontFamilyIndex = fontFamilyIndex,
        fontScaleLevel = fontScaleLevel,
        sizeInfoIndex = NovelViewerImageExtractSizeInfo.indexOfSizeInfo(sizeInfo)
    )
}
/**
 * The caller supplies the two user-image values; sizeInfoIndex must lie within ratios (only index
 * 0 today), or the list lookup throws.
 */
fun NovelViewerImageExtractSettings.toImageExtractSettingsUiState(
    useUserImage: Boolean,
    userBackgroundUri: Uri?,
): ImageExtractSettingsUiState {
    return ImageExtractSettingsUiState(
        useUserImage = useUserImage,
        userBackgroundUri = userBackgroundUri,
        backgroundImageIndex = backgroundImageIndex,
        fontFamilyIndex = fontFamilyIndex,
        fontScaleLevel = fontScaleLevel,
        sizeInfo = NovelViewerImageExtractSizeInfo.ratios[sizeInfoIndex],
    )
}
