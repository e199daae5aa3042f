/*
 * Loads the home menu list for one service type from the network and converts it into domain
 * HomeMenu objects.
 */
package com.naver.series.data.home

import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.home.HomeMenuMapper
import com.naver.series.data.repository.home.HomeMenuRepository
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.home.HomeMenu
import javax.inject.Inject

class HomeMenuRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val mapper: HomeMenuMapper,
) : HomeMenuRepository {

    /**
     * The enum constant's name is sent as the request parameter, so ServiceType.NOVEL goes out as
     * "NOVEL", and the mapper only runs on the value that getApiResultOrThrow returns.
     */
    override suspend fun getHomeMenuList(serviceType: ServiceType): List<HomeMenu> =
        seriesApiService.getHomeMenuList(serviceType = serviceType.name).getApiResultOrThrow().let {
            mapper.map(it)
        }
}
