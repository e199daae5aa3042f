/*
 * Converts extract settings between the UI state and the domain model, storing the canvas size as
 * its position in the size list.
 */
@file:JvmName("ImageExtractSettingsUiStateKt")

package com.naver.series.viewer.ui.novel.extract.model

import android.net.Uri

import com.naver.series.domain.model.viewer.extract.ImageExtractSettings

/**
 * The own-image flag and URI are dropped here, so the caller has to supply them again when mapping
 * back.
 */
fun ImageExtractSettingsUiState.mapToDomain(): ImageExtractSettings {
    return ImageExtractSettings(
        backgroundImageIndex = backgroundImageIndex,
        fontFamilyIndex = fontFamilyIndex,
        fontScaleLevel = fontScaleLevel,
        sizeInfoIndex = ExtractImageSizeInfo.indexOf(sizeInfo)
    )
}

fun ImageExtractSettings.mapToUiState(useUserImage: Boolean, userBackgroundUri: Uri?): ImageExtractSettingsUiState {
    return ImageExtractSettingsUiState(
        useUserImage = useUserImage,
        userBackgroundUri = userBackgroundUri,
        backgroundImageIndex = this.backgroundImageIndex,
        fontFamilyIndex = this.fontFamilyIndex,
        fontScaleLevel = this.fontScaleLevel,
        sizeInfo = ExtractImageSizeInfo.SIZE_INFO_LIST[this.sizeInfoIndex]
    )
}
