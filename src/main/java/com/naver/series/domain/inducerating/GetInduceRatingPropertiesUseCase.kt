/*
 * Returns the InduceRatingProperties that InduceRatingRepository provides, synchronously, through
 * a plain UseCase that takes Unit.
 */
package com.naver.series.domain.inducerating

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.inducerating.InduceRatingProperties
import com.naver.series.domain.repository.inducerating.InduceRatingRepository
import javax.inject.Inject

class GetInduceRatingPropertiesUseCase @Inject constructor(
    private val induceRatingRepository: InduceRatingRepository
) : UseCase<Unit, InduceRatingProperties>() {

    /**
     * No caching or transformation; each call reads the repository again.
     */
    override fun execute(parameters: Unit): InduceRatingProperties {
        return induceRatingRepository.getInduceRatingProperties()
    }
}
