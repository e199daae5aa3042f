/*
 * Saves or clears the cached home ranking selection. FilterType stores the ranking type, filter
 * and termination flag under a cache key. Clear wipes the ranking cache through the repository.
 */
package com.naver.series.domain.recommendation

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.repository.ranking.RankingRepository
import javax.inject.Inject

class UpdateHomeRankingSelectionUseCase @Inject constructor(
    private val rankingRepository: RankingRepository
) : CoroutineUseCase<UpdateHomeRankingSelectionUseCase.Parameter, Unit>() {

    override suspend fun execute(parameters: Parameter) {
        when (parameters) {
            is Parameter.FilterType -> {
                // When cacheKey is null, the key is built from the service type's enum name and
                // the ranking type. For example, name "A" with rankingType "B" gives "A_B".
                rankingRepository.saveRankingCache(
                    parameters.cacheKey ?: "${parameters.serviceType.name}_${parameters.rankingType}",
                    parameters.rankingType,
                    parameters.filterType,
                    parameters.termination,
                )
            }
            Parameter.Clear -> {
                rankingRepository.clearRankingCache()
            }
        }
    }

    sealed class Parameter {
        /**
         * cacheKey is optional and, when left null, is derived inside execute.
         */
        data class FilterType(
            val serviceType: ServiceType,
            val rankingType: String,
            val filterType: String?,
            val termination: Boolean,
            val cacheKey: String? = null
        ) : Parameter()

        /**
         * Clear carries no data, so one shared object serves every call.
         */
        object Clear : Parameter()
    }
}
