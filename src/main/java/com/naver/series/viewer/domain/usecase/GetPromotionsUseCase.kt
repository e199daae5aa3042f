/*
 * Fetches viewer promotions for an integer parameter by delegating to ViewerInfoRepository,
 * running through the UseCase base class constructed with Dispatchers.IO.
 */
package com.naver.series.viewer.domain.usecase

import com.naver.series.common.usecase.UseCase
import com.naver.series.viewer.ViewerInfoRepository
import com.naver.series.viewer.model.ViewerPromotions
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

@Deprecated(
    message = "Integrated with GetPromotionsUseCase",
    replaceWith = ReplaceWith(
        "ProvideContentsViewDataUseCase",
        "com.naver.series.viewer.usecase.ProvideContentsViewDataUseCase"
    )
)
class GetPromotionsUseCase @Inject constructor(val repository: ViewerInfoRepository) :
    UseCase<Int, ViewerPromotions>(Dispatchers.IO) {

    /**
     * The Int parameter goes unchanged to getPromotions; nothing is validated or cached here.
     */
    override suspend fun execute(parameters: Int) = repository.getPromotions(parameters)
}
