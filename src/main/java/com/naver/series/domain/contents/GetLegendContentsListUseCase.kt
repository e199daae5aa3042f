/*
 * Fetches a page of legend contents by passing service type, landing type, offset and limit
 * straight to the repository's getContents and returning its LegendContentsList.
 */
package com.naver.series.domain.contents

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.legend.LegendContentsList
import com.naver.series.domain.model.contents.legend.LegendLandingType
import com.naver.series.domain.repository.contents.LegendRepository
import javax.inject.Inject

class GetLegendContentsListUseCase @Inject constructor(private val repository: LegendRepository,) : CoroutineUseCase<GetLegendContentsListUseCase.Parameters, LegendContentsList>() {

    data class Parameters(val serviceType: ServiceType, val landingType: LegendLandingType, val offset: Int, val limit: Int)
    
    /**
     * with(parameters) lets the fields be named directly; this code forwards offset and limit
     * without any range check.
     */
    override suspend fun execute(parameters: Parameters): LegendContentsList = with(parameters) {
        repository.getContents(serviceType, landingType, offset, limit)
    }
}
