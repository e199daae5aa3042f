/*
 * Suspending wrapper that asks the image extract repository for a background image file by URL; a
 * null result passes straight through to callers.
 */
package com.naver.series.domain.viewer.extract

import com.naver.series.data.repository.viewer.extract.ImageExtractRepository
import java.io.File
import javax.inject.Inject

class FetchBackgroundImageUseCase @Inject constructor(
    private val repository: ImageExtractRepository
) {
    suspend operator fun invoke(backgroundUrl: String): File? =
        repository.fetchBackgroundImage(backgroundUrl)
}
