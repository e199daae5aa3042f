package com.naver.series.domain.inducerating

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.inducerating.InduceRatingProperties
import com.naver.series.domain.repository.inducerating.InduceRatingRepository

class GetInduceRatingPropertiesUseCase(
    private val induceRatingRepository: InduceRatingRepository
) : UseCase<Unit, InduceRatingProperties>() {

    /**
     * Runs synchronously, not as a coroutine, so the repository call blocks the caller's thread.
     */
    override fun execute(parameters: Unit): InduceRatingProperties {
        return induceRatingRepository.getInduceRatingProperties()
    }
}
