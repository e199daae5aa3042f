/*
 * Passes the repository's Flow of selected novel viewer settings to the caller unchanged;
 * collecting it and handling its emissions is up to the caller.
 */
package com.naver.series.viewer.domain.usecase

import com.naver.series.viewer.domain.model.NovelViewerSelectedSettings
import com.naver.series.viewer.domain.repository.NovelViewerSettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ListenNovelViewerSelectedSettingsUseCase @Inject constructor(
    private val novelViewerSettingsRepository: NovelViewerSettingsRepository
) {

    /**
     * A new Flow is requested from listenSelectedSettings() on every invoke.
     */
    operator fun invoke(): Flow<NovelViewerSelectedSettings> = novelViewerSettingsRepository.listenSelectedSettings()

}
