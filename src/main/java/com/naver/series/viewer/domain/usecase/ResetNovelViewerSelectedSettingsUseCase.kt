/*
 * Resets the selected novel viewer settings by suspending on the repository's reset call, adding
 * nothing else.
 */
package com.naver.series.viewer.domain.usecase

import com.naver.series.viewer.domain.repository.NovelViewerSettingsRepository
import javax.inject.Inject

class ResetNovelViewerSelectedSettingsUseCase @Inject constructor(
    private val novelViewerSettingsRepository: NovelViewerSettingsRepository
) {

    suspend operator fun invoke() {
        novelViewerSettingsRepository.reset()
    }

}
