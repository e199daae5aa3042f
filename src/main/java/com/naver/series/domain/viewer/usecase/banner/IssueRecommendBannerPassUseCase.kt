/*
 * Passes a recommend banner number and a mapped contents number to
 * ViewerInfoRepository.getRecommendBannerMapping and returns its nullable RecommendBannerPassIssue
 * without change.
 */
package com.naver.series.domain.viewer.usecase.banner

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.contentshome.RecommendBannerPassIssue
import com.naver.series.domain.repository.viewer.ViewerInfoRepository
import javax.inject.Inject

/**
 * 작품 홈 추천 배너를 노출시키는 로직을 담당하는 usecase
 */
class IssueRecommendBannerPassUseCase @Inject constructor(
    private val viewerInfoRepository: ViewerInfoRepository
) : CoroutineUseCase<IssueRecommendBannerPassUseCase.Parameter, RecommendBannerPassIssue?>() {

    /**
     * Both numbers are forwarded as given, with no range check, so zero or negative values reach
     * the repository.
     */
    data class Parameter(val recommendBannerNo: Int, val mappingContentsNo: Int)

    override suspend fun execute(parameters: Parameter): RecommendBannerPassIssue? {
        return viewerInfoRepository.getRecommendBannerMapping(parameters.recommendBannerNo, parameters.mappingContentsNo)
    }
}
