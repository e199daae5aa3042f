/*
 * Hands new image-extract settings to the repository in one synchronous call; the object is passed
 * as given, with no merging with current values here.
 */
package com.naver.series.domain.viewer.usecase.extract

import com.naver.series.domain.model.viewer.novel.extract.NovelViewerImageExtractSettings
import com.naver.series.domain.repository.viewer.extract.ImageExtractRepository
import javax.inject.Inject

class UpdateImageExtractSettingsUseCase @Inject constructor(
    private val imageExtractRepository: ImageExtractRepository
) {
    fun updateImageExtractSettings(newSettings: NovelViewerImageExtractSettings) {
        imageExtractRepository.setSettings(newSettings)
    }
}
