/*
 * Returns the novel viewer settings that can be changed, read straight from the settings
 * repository on each call without caching or transformation.
 */
package com.naver.series.domain.viewer.usecase.novel

import com.naver.series.domain.model.viewer.novel.NovelViewerSettableSettings
import com.naver.series.domain.repository.viewer.NovelViewerSettingsRepository
import javax.inject.Inject

class GetNovelViewerSettableSettingsUseCase @Inject constructor(
    private val novelViewerSettingsRepository: NovelViewerSettingsRepository
) {
    fun getSettableSettings(): NovelViewerSettableSettings =
        novelViewerSettingsRepository.getSettableSettings()
}
