/*
 * Passes the given background image URL list straight to the repository's save call, with no
 * filtering or checks of its own.
 */
package com.naver.series.domain.viewer.usecase.extract

import com.naver.series.domain.repository.viewer.extract.ImageExtractRepository
import javax.inject.Inject

class DeleteUnusedBackgroundImageUseCase @Inject constructor(
    private val repository: ImageExtractRepository,
) {
    fun deleteUnusedBackgroundImages(backgroundImageUrlList: List<String>) {
        repository.saveBackgroundImageUrls(backgroundImageUrlList)
    }
}
