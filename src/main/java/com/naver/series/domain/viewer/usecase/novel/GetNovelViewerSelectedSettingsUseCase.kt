/*
 * Returns the novel viewer's selected settings straight from the settings repository. It is a
 * synchronous use case that takes Unit, because the lookup needs no input.
 */
package com.naver.series.domain.viewer.usecase.novel

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.viewer.novel.NovelViewerSelectedSettings
import com.naver.series.domain.repository.viewer.NovelViewerSettingsRepository
import javax.inject.Inject

class GetNovelViewerSelectedSettingsUseCase @Inject constructor(
    private val novelViewerSettingsRepository: NovelViewerSettingsRepository,
) : UseCase<Unit, NovelViewerSelectedSettings>() {
    override fun execute(parameters: Unit) = novelViewerSettingsRepository.getSelectedSettings()
}
