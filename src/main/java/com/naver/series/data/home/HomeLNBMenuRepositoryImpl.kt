/*
 * Fetches the home LNB menu list for a service type from the series API and maps the response body
 * with HomeLNBMenuMapper.
 */
package com.naver.series.data.home

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.home.HomeLNBMenuMapper
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.repository.home.HomeLNBMenuRepository

import javax.inject.Inject

/**
 * Has no scope annotation, so the injector may create a new instance for each injection.
 */
class HomeLNBMenuRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val mapper: HomeLNBMenuMapper,
) : HomeLNBMenuRepository{
    /**
     * The service type is sent by enum name, and failures from bodyOrThrow are not caught here.
     */
    override suspend fun getHomeLNBMenuList(serviceType: ServiceType) =
        seriesApiService.getHomeLNBList(serviceType = serviceType.name)
            .bodyOrThrow()
            .let(mapper::map)
}
