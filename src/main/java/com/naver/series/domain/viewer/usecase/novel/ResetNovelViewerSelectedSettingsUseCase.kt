/*
 * Exposes a single suspend call that asks the settings repository to reset the novel viewer
 * settings, taking no parameters and returning nothing.
 */
package com.naver.series.domain.viewer.usecase.novel

import com.naver.series.domain.repository.viewer.NovelViewerSettingsRepository
import javax.inject.Inject

class ResetNovelViewerSelectedSettingsUseCase @Inject constructor(
    private val novelViewerSettingsRepository: NovelViewerSettingsRepository
) {
    suspend fun reset() {
        novelViewerSettingsRepository.resetNovelViewerSettings()
    }
}
