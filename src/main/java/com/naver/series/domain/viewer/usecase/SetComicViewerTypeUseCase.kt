/*
 * Stores the chosen comic viewer type for one content by passing both Params fields unchanged to
 * the settings repository.
 */
package com.naver.series.domain.viewer.usecase

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.viewer.ComicViewerType
import com.naver.series.domain.repository.viewer.ComicViewerSettingsRepository
import javax.inject.Inject

class SetComicViewerTypeUseCase @Inject constructor(private val comicViewerSettingsRepository: com.naver.series.domain.repository.viewer.ComicViewerSettingsRepository) :
    UseCase<SetComicViewerTypeUseCase.Params, Unit>() {

  override fun execute(parameters: Params) {
    comicViewerSettingsRepository.setComicViewerType(parameters.contentsNo, parameters.viewMode)
  }

  /**
   * The viewer type is set per contentsNo rather than once for all contents, so both fields are
   * needed for each call.
   */
  data class Params(val contentsNo: Int, val viewMode: ComicViewerType)
}
