/*
 * Reads the current image-extract settings from the repository synchronously, with no caching
 * here, so each call returns what the repository holds then.
 */
package com.naver.series.domain.viewer.usecase.extract

import com.naver.series.domain.model.viewer.novel.extract.NovelViewerImageExtractSettings
import com.naver.series.domain.repository.viewer.extract.ImageExtractRepository
import javax.inject.Inject

class GetImageExtractSettingsUseCase @Inject constructor(
    private val imageExtractRepository: ImageExtractRepository,
) {
    fun getImageExtractSettings(): NovelViewerImageExtractSettings =
        imageExtractRepository.getSettings()
}
