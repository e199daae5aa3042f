/*
 * Passes through the repository's observation of novel viewer settings without transforming it;
 * callers receive whatever the repository emits.
 */
package com.naver.series.domain.viewer.usecase.novel

import com.naver.series.domain.repository.viewer.NovelViewerSettingsRepository
import javax.inject.Inject

class ListenNovelViewerSelectedSettingsUseCase @Inject constructor(
    private val novelViewerSettingsRepository: NovelViewerSettingsRepository
) {

    fun listenSettings() = novelViewerSettingsRepository.observeNovelViewerSettings()
}
