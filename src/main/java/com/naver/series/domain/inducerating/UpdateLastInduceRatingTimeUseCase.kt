/*
 * Delegates entirely to InduceRatingRepository.dismissInduceRating in a synchronous UseCase that
 * takes Unit and returns nothing, so any state change happens in the repository.
 */
package com.naver.series.domain.inducerating

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.inducerating.InduceRatingRepository
import javax.inject.Inject

class UpdateLastInduceRatingTimeUseCase @Inject constructor(
    private val induceRatingRepository: InduceRatingRepository
) : UseCase<Unit, Unit>() {
    override fun execute(parameters: Unit) {
        induceRatingRepository.dismissInduceRating()
    }
}
