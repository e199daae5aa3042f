/*
 * Passes a list of background image URLs to the image extract repository, which deletes the unused
 * background images; this use case adds no logic of its own.
 */
package com.naver.series.domain.viewer.extract

import com.naver.series.data.repository.viewer.extract.ImageExtractRepository
import javax.inject.Inject

class DeleteUnusedBackgroundImageUseCase @Inject constructor(
    private val repository: ImageExtractRepository
) {
    operator fun invoke(backgroundImageUrlList: List<String>) {
        repository.deleteUnusedBackgroundImage(backgroundImageUrlList)
    }
}
