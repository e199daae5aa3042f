/*
 * Returns the novel viewer's settable settings by reading the repository's settableSettings
 * property on each call, with no caching here.
 */
package com.naver.series.viewer.domain.usecase

import com.naver.series.domain.viewer.model.NovelViewerSettableSettings
import com.naver.series.viewer.domain.repository.NovelViewerSettingsRepository
import javax.inject.Inject

class GetNovelViewerSettableSettingsUseCase @Inject constructor(
    private val novelViewerSettingsRepository: NovelViewerSettingsRepository
) {
    operator fun invoke(): NovelViewerSettableSettings = novelViewerSettingsRepository.settableSettings
}
