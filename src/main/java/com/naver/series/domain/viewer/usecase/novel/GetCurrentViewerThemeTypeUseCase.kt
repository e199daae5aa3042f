/*
 * Returns the novel viewer theme from NovelViewerSettingsRepository and passes the caller's
 * defaultTheme through unchanged. No state is held, so each call asks the repository again.
 */
package com.naver.series.domain.viewer.usecase.novel

import com.naver.series.domain.model.viewer.common.ViewerThemeType
import com.naver.series.domain.repository.viewer.NovelViewerSettingsRepository
import javax.inject.Inject

class GetCurrentViewerThemeTypeUseCase @Inject constructor(
    private val novelViewerSettingsRepository: NovelViewerSettingsRepository,
) {
    fun getCurrentTheme(defaultTheme: ViewerThemeType): ViewerThemeType =
        novelViewerSettingsRepository.getViewerTheme(defaultTheme)
}
