/*
 * Loads one page of legend contents for a service type and landing type, then converts the
 * response body to the domain model. The service type is sent as its enum name, and offset and
 * limit pass through unchanged.
 */
package com.naver.series.data.contents.legend

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.contents.legend.LegendContentsListMapper
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.legend.LegendLandingType
import com.naver.series.domain.repository.contents.LegendRepository
import javax.inject.Inject

class LegendRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val mapper: LegendContentsListMapper
) : LegendRepository {
    /**
     * The return type is inferred from mapper.map, so changing the mapper's output type also
     * changes this override's signature.
     */
    override suspend fun getContents(
        serviceType: ServiceType,
        landingType: LegendLandingType,
        offset: Int,
        limit: Int,
    ) = seriesApiService.getLegendContents(
        serviceType.name,
        landingType,
        offset,
        limit,
    ).bodyOrThrow()
        .let(mapper::map)
}
