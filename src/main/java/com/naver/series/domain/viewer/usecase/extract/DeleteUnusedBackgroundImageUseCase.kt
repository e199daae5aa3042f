package com.naver.series.domain.viewer.usecase.extract

import com.naver.series.domain.repository.viewer.extract.ImageExtractRepository

/**
 * Passes the list to the repository unchanged; this class does no filtering.
 */
class DeleteUnusedBackgroundImageUseCase(
    private val repository: ImageExtractRepository,
) {
    fun deleteUnusedBackgroundImages(backgroundImageUrlList: List<String>) {
        repository.saveBackgroundImageUrls(backgroundImageUrlList)
    }
}
