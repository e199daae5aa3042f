/*
 * Records whether the signed-in user refuses recommendations for one content item, passing
 * Dispatchers.IO to the base use case and forwarding to the recommendation repository.
 */
package com.naver.series.recommend.usecase

import com.naver.series.auth.SLoginManager
import com.naver.series.common.usecase.UseCase
import com.naver.series.recommend.RecommendHomeRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class RecommendationRefusalModifyUseCase @Inject constructor(
    private val recommendHomeRepository: RecommendHomeRepository
) : UseCase<Pair<Int, Boolean>, Unit>(Dispatchers.IO){
    /**
     * The pair's first value is the content number and its second is the refuse flag; the user ID
     * comes from the login manager, not from the parameters.
     */
    override suspend fun execute(parameters: Pair<Int, Boolean>) {
        recommendHomeRepository.updateRefusalRecommendation(
            userId = SLoginManager.getUserIdOrEmptyString(),
            contentsNo = parameters.first,
            refuse = parameters.second
        )
    }
}
