/*
 * Reads the stored novel viewer selected settings, applies a caller-supplied transform and saves
 * what it returns.
 */
package com.naver.series.domain.viewer.usecase.novel

import com.naver.series.domain.model.viewer.novel.NovelViewerSelectedSettings
import com.naver.series.domain.repository.viewer.NovelViewerSettingsRepository
import javax.inject.Inject

class UpdateNovelViewerSelectedSettingsUseCase @Inject constructor(
    private val novelViewerSettingsRepository: NovelViewerSettingsRepository
) {
    /**
     * Whatever convertNewType returns replaces the stored settings as a whole; it runs between the
     * read and the save, so if it throws, nothing is saved.
     */
    suspend fun update(convertNewType: (NovelViewerSelectedSettings) -> NovelViewerSelectedSettings) {
        val selectedSettings = novelViewerSettingsRepository.getSelectedSettings()
        novelViewerSettingsRepository.saveSelectedSettings(convertNewType(selectedSettings))
    }
}
