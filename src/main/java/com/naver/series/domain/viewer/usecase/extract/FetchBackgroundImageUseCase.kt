package com.naver.series.domain.viewer.usecase.extract

import com.naver.series.domain.repository.viewer.extract.ImageExtractRepository

class FetchBackgroundImageUseCase(
    private val repository: ImageExtractRepository,
) {
    suspend fun fetchBackgroundImage(backgroundUrl: String) =
        repository.fetchBackgroundImage(backgroundUrl)
}
