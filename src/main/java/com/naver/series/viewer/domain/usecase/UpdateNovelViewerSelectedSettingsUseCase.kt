/*
 * Updates the selected settings in three steps: read the current value, apply the caller's
 * transform, and write the result back to the repository.
 */
package com.naver.series.viewer.domain.usecase

import com.naver.series.viewer.domain.model.NovelViewerSelectedSettings
import com.naver.series.viewer.domain.repository.NovelViewerSettingsRepository
import javax.inject.Inject

class UpdateNovelViewerSelectedSettingsUseCase @Inject constructor(
    private val novelViewerSettingsRepository: NovelViewerSettingsRepository
) {

    suspend operator fun invoke(
        convertNewType: (NovelViewerSelectedSettings) -> NovelViewerSelectedSettings
    ) {
        val selectedSettings = novelViewerSettingsRepository.getSelectedSettings()
        // The transform receives the current settings and its return value is stored as is;
        // returning the input unchanged still triggers the update call.
        val newSelectedSettings = convertNewType(selectedSettings)
        novelViewerSettingsRepository.updateSelectedSettings(newSelectedSettings)
    }

}
