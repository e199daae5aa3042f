/*
 * Wraps the repository's suspend background-image fetch; the return type is inferred from that
 * call, so it changes along with it.
 */
package com.naver.series.domain.viewer.usecase.extract

import com.naver.series.domain.repository.viewer.extract.ImageExtractRepository
import javax.inject.Inject

class FetchBackgroundImageUseCase @Inject constructor(
    private val repository: ImageExtractRepository,
) {
    suspend fun fetchBackgroundImage(backgroundUrl: String) =
        repository.fetchBackgroundImage(backgroundUrl)
}
