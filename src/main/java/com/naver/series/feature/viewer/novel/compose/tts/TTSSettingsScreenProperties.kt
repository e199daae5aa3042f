/*
 * Holds the title, the bottom bar's state and the visibility callback for the settings screen.
 */
package com.naver.series.feature.viewer.novel.compose.tts

data class TTSSettingsScreenProperties(
    val title: String,
    val bottomBarProperties: TTSModelProperties,
    val onSettingsVisibilityChange: (Boolean) -> Unit,
)
