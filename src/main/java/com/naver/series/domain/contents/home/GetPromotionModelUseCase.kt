/*
 * Fetches a work's promotion model through the repository inside the CoroutineUseCase wrapper.
 * execute only forwards contentsNo and adds no mapping or caching.
 */
package com.naver.series.domain.contents.home

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.contentshome.ContentsHomePromotion
import com.naver.series.domain.repository.contentshome.ContentsHomeRepository
import javax.inject.Inject

/**
 * The promotions shown on a work's home. A work without promotions gives null.
 */
class GetPromotionModelUseCase @Inject constructor(
    private val repository: ContentsHomeRepository
) : CoroutineUseCase<GetPromotionModelUseCase.Parameters, ContentsHomePromotion?>() {

    data class Parameters(val contentsNo: Int)

    /**
     * Unlike GetServiceIndexUseCase, a null result here is not turned into a failure but goes
     * straight to the caller.
     */
    override suspend fun execute(parameters: Parameters): ContentsHomePromotion? =
        repository.getPromotionModel(parameters.contentsNo)
}
