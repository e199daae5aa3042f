/*
 * Loads the event side-menu list and the event banners from the series API and maps them for a
 * given service type. Menus are fetched on every call. Banners go through a one-entry cache held
 * in this singleton, which is reused only when the caller allows it and both the service type and
 * the genre match.
 */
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
     * Holds only the most recent banner result; null until the first fetch.
     */
    private var eventBannerList: EventBannerList? = null

    override suspend fun getMenuList(serviceType: ServiceType): List<EventLNBMenu> {
        // The endpoint takes no service type, so serviceType is applied only by the mapper.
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
        val cached = eventBannerList
        // Suppose a result is cached for service X with genre "romance". A repeat call with
        // useCache true and the same values returns it. A call with a null genre or another
        // service type goes to the network. A null genre does match a cached null genre.
        if (useCache && cached != null && cached.serviceType == serviceType && cached.selectedPreferredGenreType == genreType) {
            return cached
        }
        // The service type is sent as its enum name.
        return seriesApiService.getGnbsEventBanners(serviceType.name, genreType)
            .bodyOrThrow()
            .let {
                eventLNBBannerMapper.map(it, serviceType, genreType)
            }
            .also { eventBannerList = it }
    }

}
