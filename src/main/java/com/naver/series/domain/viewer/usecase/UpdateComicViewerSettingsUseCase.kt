/*
 * Applies one comic viewer setting change per call. The sealed Parameters hierarchy names the
 * change, and the exhaustive when sends each case to exactly one ComicViewerSettingsRepository
 * call, passing its single field unchanged. Because Parameters is sealed, adding a case without a
 * matching branch fails to compile. Reset carries no data and clears the viewer cache instead of
 * setting a value.
 */
package com.naver.series.domain.viewer.usecase

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.viewer.ComicViewerSettingsRepository
import javax.inject.Inject

class UpdateComicViewerSettingsUseCase @Inject constructor(private val comicViewerSettingsRepository: ComicViewerSettingsRepository) :
    UseCase<UpdateComicViewerSettingsUseCase.Parameters, Unit>() {

  /**
   * A case's effect is fixed only by the repository call in its branch, not by its name; for
   * example UseNightMode(true) becomes setFullScreenEnabled(true) and UpdateOptimalWidth(false)
   * becomes setKeepScreenOn(false).
   */
  override fun execute(parameters: Parameters) = when (parameters) {
    is Parameters.UseSystemBrightness -> {
      comicViewerSettingsRepository.setTapToTurnEnabled(parameters.enable)
    }
    is Parameters.UpdateCustomBrightness -> {
      comicViewerSettingsRepository.setScreenBrightness(parameters.brightness)
    }
    is Parameters.UseVolumeMove -> {
      comicViewerSettingsRepository.setVolumeKeyNavigationEnabled(parameters.enable)
    }
    is Parameters.UseNightMode -> {
      comicViewerSettingsRepository.setFullScreenEnabled(parameters.enable)
    }
    is Parameters.UpdateOrientation -> {
      comicViewerSettingsRepository.setScreenOrientation(parameters.orientation)
    }
    is Parameters.PreviewComment -> {
      comicViewerSettingsRepository.setAutoHideToolbarEnabled(parameters.enable)
    }
    is Parameters.UpdateTransitionType -> {
      comicViewerSettingsRepository.setPageTransitionType(parameters.transitionType)
    }
    is Parameters.UpdateSplitPagesInLandscape -> {
      comicViewerSettingsRepository.setSplitPagesEnabled(parameters.splitPages)
    }
    is Parameters.UpdateTouchSection -> {
      comicViewerSettingsRepository.setTouchSectionLayout(parameters.touchSection)
    }
    is Parameters.UpdateSplitPagesWhenUnfolded -> {
      comicViewerSettingsRepository.setDoublePageSpreadEnabled(parameters.splitPages)
    }
    is Parameters.UpdateOptimalWidth -> {
      comicViewerSettingsRepository.setKeepScreenOn(parameters.enable)
    }
    is Parameters.Reset -> comicViewerSettingsRepository.clearComicViewerCache()
  }

  /**
   * The Int fields orientation, transitionType and touchSection are passed through without range
   * checks here, and each Boolean case carries a single flag.
   */
  sealed interface Parameters {
    data class UseSystemBrightness(val enable: Boolean) : Parameters
    data class UpdateCustomBrightness(val brightness: Float) : Parameters
    data class UseVolumeMove(val enable: Boolean) : Parameters
    data class UseNightMode(val enable: Boolean) : Parameters
    data class UpdateOrientation(val orientation: Int) : Parameters
    data class PreviewComment(val enable: Boolean) : Parameters
    data class UpdateTransitionType(val transitionType: Int) : Parameters
    data class UpdateSplitPagesInLandscape(val splitPages: Boolean) : Parameters
    data class UpdateTouchSection(val touchSection: Int) : Parameters
    data class UpdateSplitPagesWhenUnfolded(val splitPages: Boolean) : Parameters
    data class UpdateOptimalWidth(val enable: Boolean) : Parameters
    /**
     * As a data object, every Reset use is the same instance and compares equal.
     */
    data object Reset : Parameters
  }
}
