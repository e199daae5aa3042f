/*
 * Novel viewer settings: save, read and observe the selected settings, read the settable options,
 * look up a theme with a default, and reset.
 */
package com.naver.series.domain.repository.viewer

import com.naver.series.domain.model.viewer.common.ViewerThemeType
import com.naver.series.domain.model.viewer.novel.NovelViewerSelectedSettings
import com.naver.series.domain.model.viewer.novel.NovelViewerSettableSettings
import kotlinx.coroutines.flow.Flow

interface NovelViewerSettingsRepository {
    /**
     * Only the save and the reset suspend, while the reads return at once.
     */
    suspend fun saveSelectedSettings(settings: NovelViewerSelectedSettings)

    fun getSelectedSettings(): NovelViewerSelectedSettings

    /**
     * The caller passes a default ViewerThemeType along with the lookup.
     */
    fun getViewerTheme(defaultTheme: ViewerThemeType): ViewerThemeType

    fun getSettableSettings(): NovelViewerSettableSettings

    fun observeNovelViewerSettings(): Flow<NovelViewerSelectedSettings>

    suspend fun resetNovelViewerSettings()
}
