/*
 * Exposes the viewer's chosen and settable settings. A Flow reports changes to the chosen ones,
 * and suspend calls replace them or reset.
 */
package com.naver.series.viewer.domain.repository

import com.naver.series.domain.viewer.model.NovelViewerSettableSettings
import com.naver.series.viewer.domain.model.NovelViewerSelectedSettings

import kotlinx.coroutines.flow.Flow

interface NovelViewerSettingsRepository {
    val selectedSettings: NovelViewerSelectedSettings
    val settableSettings: NovelViewerSettableSettings

    fun listenSelectedSettings(): Flow<NovelViewerSelectedSettings>
    suspend fun updateSelectedSettings(selectedSettings: NovelViewerSelectedSettings)
    suspend fun reset()
}
