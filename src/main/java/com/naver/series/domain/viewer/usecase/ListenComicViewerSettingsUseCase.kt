/*
 * Returns the comic viewer settings repository's listenSettings flow without mapping or filtering
 * it.
 */
package com.naver.series.domain.viewer.usecase

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.viewer.ComicViewerSettings
import com.naver.series.domain.repository.viewer.ComicViewerSettingsRepository

import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ListenComicViewerSettingsUseCase @Inject constructor(private val comicViewerSettingsRepository: ComicViewerSettingsRepository): UseCase<Unit, Flow<ComicViewerSettings>>() {
    /**
     * Calling execute only hands over the flow; emissions, timing and completion are whatever that
     * flow does once a caller collects it.
     */
    override fun execute(parameters: Unit): Flow<ComicViewerSettings> {
        return comicViewerSettingsRepository.listenSettings()
    }
}
