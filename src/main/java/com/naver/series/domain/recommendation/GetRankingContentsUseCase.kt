/*
 * Fetches ranking contents for one service, ranking type and filter. The caller's parameters are
 * passed straight to RankingRepository, after the service type string is converted to a
 * ServiceType enum.
 */
package com.naver.series.domain.recommendation

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.ranking.RankingInfo
import com.naver.series.domain.repository.ranking.RankingRepository
import javax.inject.Inject

class GetRankingContentsUseCase @Inject constructor(
    private val rankingRepository: RankingRepository
) : CoroutineUseCase<GetRankingContentsUseCase.Parameter, RankingInfo>() {

    override suspend fun execute(parameters: Parameter): RankingInfo {
        // ServiceType.valueOf is case-sensitive and throws IllegalArgumentException when the
        // string matches no constant name.
        return rankingRepository.getRankingContents(
            ServiceType.valueOf(parameters.serviceType),
            parameters.rankingType,
            parameters.filterType,
            parameters.termination,
            parameters.includeAdultContents
        )
    }

    /**
     * filterType may be null and is forwarded unchanged.
     */
    data class Parameter(
        val serviceType: String,
        val rankingType: String,
        val filterType: String?,
        val termination: Boolean,
        val includeAdultContents: Boolean
    )
}
