package com.naver.series.data.event.repository

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.event.EventLNBBannerMapper
import com.naver.series.data.mapper.event.EventLNBMenuMapper
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.event.EventBannerList
import com.naver.series.domain.model.event.EventLNBMenu
import com.naver.series.domain.repository.event.EventLNBRepository
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
internal class EventLNBRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val eventLNBMenuMapper: EventLNBMenuMapper,
    private val eventLNBBannerMapper: EventLNBBannerMapper
) : EventLNBRepository {
    /**
     * Holds only the most recent banner result; starts as a NOVEL placeholder with empty lists.
     */
    private var eventBannerList = EventBannerList(
        ServiceType.NOVEL,
        null,
        emptyList(),
        null,
        emptyList()
    )
    private var hasFetchedBannerList = false

    override suspend fun getMenuList(serviceType: ServiceType): List<EventLNBMenu> {
        return seriesApiService.getGnbsEventLnbs()
            .bodyOrThrow()
            .let {
                eventLNBMenuMapper.map(it, serviceType)
            }
    }

    override suspend fun getBannerList(
        serviceType: ServiceType,
        genreType: String?,
        useCache: Boolean
    ): EventBannerList {
        // A cache hit needs both the service type and the genre to match; otherwise the banners
        // are fetched again.
        if (useCache && hasFetchedBannerList && eventBannerList.serviceType == serviceType && eventBannerList.selectedPreferredGenreType == genreType) {
            return eventBannerList
        }
        // Assigned even when useCache is false, so a forced refresh also feeds later cached reads.
        // If bodyOrThrow throws, the previous value is kept.
        eventBannerList = seriesApiService.getGnbsEventBanners(serviceType.name, genreType)
            .bodyOrThrow()
            .let {
                eventLNBBannerMapper.map(it, serviceType, genreType)
            }
        hasFetchedBannerList = true
        return eventBannerList
    }

}
